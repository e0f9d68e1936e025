package com.google.gson.internal;

import android.graphics.Rect;
import android.util.Size;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.listeners.ActivityActionRunnable;
import app.listeners.TipScrollListener;
import app.ui3.FormAdapter;
import app.util2.DialogFactory;
import databinding.ActivityFormBinding;
import dialogs.AppDialog;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.CreateNewGoalActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.EditTagActivity;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.activities.RemindersIssuesActivity;
import net.dordaren.view.activities.WaterNewGoalActivity;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.TipView;
import ui.binding.SettingsMenuBinding4;

/**
 * Back, dialog and tip callbacks of several screens; kind picks the target type and the action.
 * <ul>
 * <li>1: back arrow of CreateNewGoalActivity's toolbar, handled as a back press.</li>
 * <li>2: billing-mock switch of DebugPlusRelatedActivity.</li>
 * <li>3: confirmed "discard changes" on EditTagActivity, leaving without the unsaved check.</li>
 * <li>4: position of a form card reported by FormAdapter, which places FormActivity's tips.</li>
 * <li>5: issues of RemindersIssuesActivity bound, so the next check is queued.</li>
 * <li>6: back arrow of WaterNewGoalActivity's toolbar, handled as a back press.</li>
 * <li>7: a dialog confirmed for an entity without goals; the target Refreshable is refreshed.</li>
 * <li>10: the photo name dialog confirmed; the entered name goes to the target ResultListener.</li>
 * </ul>
 */
public final class BackDialogAndTipCallbacks implements ActionCallback, MenuItemView.OnCheckChangedListener,
        FormAdapter.ScaleBarReporter, AppDialog.DialogButtonCallback {
    /** Time between two checks of the reminder issues while the screen is shown. */
    private static final long REMINDER_ISSUES_RECHECK_MILLIS = 1000L;

    public final int kind;
    public final Object target;

    public BackDialogAndTipCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAction() {
        switch (kind) {
            case 1:
                ((CreateNewGoalActivity) target).onBackPressed();
                return;
            case 3:
                EditTagActivity.callSuperOnBackPressed((EditTagActivity) target);
                return;
            case 6:
                ((WaterNewGoalActivity) target).onBackPressed();
                return;
            default:
                ((Refreshable) target).refresh();
                return;
        }
    }

    /** Runs the action, for holders that invoke it directly. */
    public void runAction() {
        onAction();
    }

    /**
     * Kind 2: billing is never mocked in this app (purchases go through the real billing client),
     * so the switch goes back off.
     */
    @Override
    public void onCheckedChanged(boolean isChecked) {
        DebugPlusRelatedActivity activity = (DebugPlusRelatedActivity) target;
        if (isChecked) {
            ((SettingsMenuBinding4) activity.binding).menuItem1.setChecked(false);
        }
    }

    /**
     * Kind 4: a card's scale bar (or first tag) has been laid out at rect, in the list's
     * coordinates. When the card is the target of the current tip, the tip is moved below it,
     * follows it on scroll, and is shown.
     */
    public void onScaleBarLaidOut(FormEntity entity, Rect rect, Size size) {
        FormActivity activity = (FormActivity) target;
        FormEntity current = activity.tipState >= 3 ? activity.secondTipEntity : activity.firstTipEntity;
        if (current == null || !current.getUniqueId().equals(entity.getUniqueId())) {
            return;
        }
        ActivityFormBinding binding = (ActivityFormBinding) activity.binding;
        if (entity instanceof TagGroupWithTags) {
            placeTip(activity, binding.recyclerView, binding.tipTagGroup, rect.bottom);
            placeTip(activity, binding.recyclerView, binding.tipTagGroup2, rect.bottom);
        } else {
            placeTip(activity, binding.recyclerView, binding.tipScale, rect.bottom);
        }
        activity.showCurrentTip();
    }

    /**
     * Puts the tip's top edge at y and replaces the scroll listener that keeps it there as the
     * list scrolls.
     */
    private static void placeTip(FormActivity activity, RecyclerView recyclerView, TipView tip, int y) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tip.getLayoutParams();
        params.topMargin = y;
        tip.setLayoutParams(params);
        RecyclerView.OnScrollListener previous = (RecyclerView.OnScrollListener) activity.scrollListeners.remove(tip);
        if (previous != null) {
            recyclerView.removeOnScrollListener(previous);
        }
        TipScrollListener listener = new TipScrollListener(activity, params, tip);
        recyclerView.addOnScrollListener(listener);
        activity.scrollListeners.put(tip, listener);
    }

    /** Kind 10: an empty name is not taken. */
    @Override
    public void onClick(AppDialog dialog) {
        DialogFactory.submitEnteredText(dialog, false, (ResultListener) target);
    }

    /** Kind 5: the issues are checked again after a while, until the screen pauses. */
    public void scheduleIssuesRecheck() {
        RemindersIssuesActivity activity = (RemindersIssuesActivity) target;
        activity.handler.postDelayed(new ActivityActionRunnable(1, activity), REMINDER_ISSUES_RECHECK_MILLIS);
    }
}
