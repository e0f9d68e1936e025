package com.google.gson.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.time.LocalDate;

import app.callback.ActionCallback;
import app.callback.Loader;
import app.callback.ResultListener;
import app.model2.QueuedTask;
import app.core2.AppDatabaseAccess;
import app.listeners.ResultDispatcher4;
import app.navigation.ActionListSheet;
import app.navigation.EntityActionsSheet;
import app.ui.state.GoalState;
import app.ui4.EntryActionsHandler;
import app.ui4.PurchaseFlowHandler;
import app.ui4.TagListAdapter;
import app.util2.DialogFactory;
import dialogs.AppDialog;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.CalendarActivity;
import net.dordaren.view.activities.EditTagGroupActivity;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.plus.PlusThankYouActivity;
import net.dordaren.view.activities.purchases.PurchaseOfferActivity;
import statscards.TagListCard;

/**
 * Purchase, calendar and dialog callbacks of several screens, and two loaders, in one class; kind
 * picks the target type and the action.
 * <ul>
 * <li>1: "discard changes" for a saved tag group; EditTagGroupActivity closes.</li>
 * <li>2: back from the meal description of FormAiActivity with the edited text.</li>
 * <li>3: back on MainActivity from the calendar; a picked day is shown.</li>
 * <li>4: purchase finished on PurchaseOfferActivity; the thank-you screen replaces it.</li>
 * <li>6: "archive" row of EntityActionsSheet.</li>
 * <li>7: purchase finished from an EntryActionsHandler; the thank-you screen opens.</li>
 * <li>8: the priority-10 start check of WeightGoalController (queued when a DateFormatter was
 * set).</li>
 * <li>9: "show" button of the days-in-row dialog; the calendar opens.</li>
 * <li>10: the calorie value dialog confirmed; the entered number (null when empty) goes to
 * the target ResultListener.</li>
 * <li>11: the tag list of a TagListCard expanded or collapsed.</li>
 * <li>12: loads all goals for AppDatabaseAccess.</li>
 * </ul>
 */
public final class PurchaseCalendarAndDialogCallbacks implements ActivityResultCallback, ActionCallback, PurchaseFlowHandler.PurchaseFlowListener,
        ActionListSheet.ItemActionCallback, TagListAdapter.ExpandListener, Loader, AppDialog.DialogButtonCallback,
        QueuedTask.Condition {
    public final int kind;
    public final Object target;

    public PurchaseCalendarAndDialogCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAction() {
        switch (kind) {
            case 1:
                ((EditTagGroupActivity) target).finish();
                return;
            default:
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, CalendarActivity.class));
                return;
        }
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.getData();
        switch (kind) {
            case 2: {
                // The description goes into the meal's text field, which the repository looks up
                // the same way as when the description screen was opened; in AI mode the meal is
                // then analysed (ResultDispatcher4 kind 0).
                FormAiActivity activity = (FormAiActivity) target;
                if (activityResult.getResultCode() == 112 && data != null) {
                    String description = data.getStringExtra("DESCRIPTION");
                    activity.repository.saveTextFieldValues(activity.formValues, new ResultDispatcher4(0, activity, description));
                }
                return;
            }
            default: {
                // Result 108 carries the day to show under "DATE", as for MainActivity's other
                // launchers.
                MainActivity activity = (MainActivity) target;
                if (activityResult.getResultCode() == 108 && data != null && data.hasExtra("DATE")) {
                    activity.showDate((LocalDate) data.getSerializableExtra("DATE"));
                }
                return;
            }
        }
    }

    @Override
    public void onFlowFinished() {
        switch (kind) {
            case 4: {
                PurchaseOfferActivity activity = (PurchaseOfferActivity) target;
                activity.finish();
                activity.startActivity(new Intent(activity, PlusThankYouActivity.class));
                return;
            }
            default: {
                Context context = ((EntryActionsHandler) target).context;
                context.startActivity(new Intent(context, PlusThankYouActivity.class));
                return;
            }
        }
    }

    /** Kind 6: archives the entity the sheet was shown for. */
    @Override
    public void perform() {
        EntityActionsSheet sheet = (EntityActionsSheet) target;
        EntityActionsSheet.Callbacks callbacks = (EntityActionsSheet.Callbacks) sheet.actionListener;
        callbacks.onEntityArchive(((GoalState) sheet.viewModel).entity);
    }

    /** Kind 10: the number is read before the dialog closes and passed on after. */
    @Override
    public void onClick(AppDialog dialog) {
        Integer value = DialogFactory.getEnteredInteger(dialog);
        dialog.dismiss();
        ((ResultListener) target).onResult(value);
    }

    /** Kind 11: the card keeps the flag, so a rebuilt list opens the same way. */
    @Override
    public void onExpandChanged(boolean expanded) {
        ((TagListCard) target).expanded = expanded;
    }

    /** Kind 12: every stored goal, each converted to a Goal, through the goals' CRUD adapter. */
    @Override
    public Object load() {
        return ((AppDatabaseAccess) target).getAllOfType(Goal.class);
    }

    /**
     * Kind 8: the start check that WeightGoalController queues first (priority 10). Nothing in the
     * tree tells which dialog this check shows (no string, layout, preference or other caller
     * names it), so it shows nothing and returns false: the queue goes on to its next task.
     */
    @Override
    public boolean check() {
        return false;
    }
}
