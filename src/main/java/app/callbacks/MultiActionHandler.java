/*
 * Implements many callback interfaces in one object. Each interface method casts target to the
 * exact type it needs and acts on it, so whoever creates an instance must pair the target with the
 * method that will be invoked, or the cast fails. kind is read only by onAction, onConfirm and
 * onActivityResult to choose between two behaviors. The other methods have one behavior each:
 * loading goals, deciding whether to show the backup reminder, starting a purchase, and filtering
 * form values by entity id.
 */
package app.callbacks;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import actions.DialogAction;
import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.callback.Loader;
import app.model2.QueuedTask;
import app.navigation.ActionListSheet;
import app.ui4.ActionButtonAdapter;
import androidx.core.util.Predicate;
import app.callback.ConfirmListener;
import app.di2.AppPreferences;
import app.di2.Modules;
import dialogs.AppDialog;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import purchases.PurchaseFlowCallback;
import app.data.store.GoalRecord;
import app.pinlock.DialogHolder;
import app.core2.AppDatabaseAccess;
import services.BackupNowAction;
import app.core2.DataRequests;
import app.navigation.EntityActionsSheet;
import app.navigation.TypeSelectionSheet;
import app.ui.state.GoalState;
import app.ui4.WeightGoalController;
import app.util2.DialogFactory;
import app.util2.NotificationHelper;

import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.AiMacronutrientUpdateHandler;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.EditTagGroupActivity;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;
import net.dordaren.view.activities.plus.PlusThankYouActivity;
import net.dordaren.view.activities.purchases.PurchaseOfferActivity;
import net.dordaren.view.activities.stats_detail.TagStatsDetailActivity;
import net.dordaren.view.custom_views.HeaderView;

// One handler for several callbacks: kind selects the action, target is the object it acts on.
public final class MultiActionHandler implements Loader, ActionCallback, ConfirmListener, ActionButtonAdapter.ActionButtonListener,
        HeaderView.BackClickListener, QueuedTask.Condition, ActionListSheet.ItemActionCallback,
        AppDialog.DialogButtonCallback, Predicate, ActivityResultCallback {
    /**
     * The object the callback acts on; its required type depends on which interface method is
     * called.
     */
    public final Object target;
    /**
     * Selects the branch in onAction, onConfirm and onActivityResult; the other methods ignore it.
     */
    public final int kind;

    /**
     * How long the backup reminder stays quiet after it was shown, and how old the last backup
     * must be before it shows: a week.
     */
    public static final long BACKUP_REMINDER_INTERVAL = 7L * 24 * 60 * 60 * 1000;

    public MultiActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Kind 2 closes the tag group editor. Any other kind sets request code 1001 on the tag stats
     * view model before opening the type selection sheet, so the result can be matched later.
     */
    @Override
    public void onAction() {
        switch (this.kind) {
            case 2: {
                EditTagGroupActivity owner = (EditTagGroupActivity) this.target;
                int sorting_TAGS_POSITION = EditTagGroupActivity.NO_POSITION;
                owner.finish();
                return;
            }
            default: {
                TagStatsDetailActivity owner = (TagStatsDetailActivity) this.target;
                owner.tagViewModel.requestCode = 1001;
                new TypeSelectionSheet().showInActivity(owner);
                return;
            }
        }
    }

    /**
     * Reads every goal record and converts each one; records that convert to null are dropped, and
     * a null collection yields an empty list.
     */
    @Override
    public Object load() {
        AppDatabaseAccess appDatabaseAccess = (AppDatabaseAccess) this.target;
        Collection<GoalRecord> goals = appDatabaseAccess.database.goalDao().findAll();
        List<Goal> result = new ArrayList<>();
        if (goals != null) {
            for (GoalRecord goalRecord : goals) {
                Goal goal = goalRecord.toGoal();
                if (goal != null) {
                    result.add(goal);
                }
            }
        }
        return result;
    }

    // Shows the backup reminder when it was not shown lately and there is new data since the last backup.
    @Override
    public boolean check() {
        // The target is a WeightGoalController whose secondaryAction target must be the
        // MainActivity, which means two casts here.
        WeightGoalController owner = (WeightGoalController) this.target;
        MainActivity mainActivity = (MainActivity) owner.secondaryAction.target;
        DialogHolder promoManager = mainActivity.dialogHolder;
        // Without a dialog holder there is nowhere to keep the dialog, so no reminder is shown.
        if (promoManager == null) {
            return false;
        }

        Boolean dontShowAgain = AppPreferences.read(AppPreferences.backupReminderDontShowAgain);
        if (dontShowAgain) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        long lastShownTime = AppPreferences.read(AppPreferences.backupReminderLastShownTime);
        // -1 means the reminder was never shown. The first check only stores the current time, so
        // the first reminder can appear no sooner than one interval later.
        if (lastShownTime == -1) {
            AppPreferences.write(AppPreferences.backupReminderLastShownTime, currentTime);
            return false;
        }

        long showAgainIntervalInMillis = BACKUP_REMINDER_INTERVAL;
        // For example, a reminder last shown three days ago is within the seven-day interval, so
        // this returns false.
        if (currentTime - lastShownTime <= showAgainIntervalInMillis) {
            return false;
        }

        long lastBackupTime = AppPreferences.read(AppPreferences.lastUploadedBackupTime);
        // Either no backup was ever uploaded (-1), or the last one is older than the interval.
        boolean hasNotBackedUp = lastBackupTime == -1 || currentTime - lastBackupTime > showAgainIntervalInMillis;
        if (!hasNotBackedUp) {
            return false;
        }

        long lastDataChangeTime = Modules.get(DataRequests.class).getLastSyncTime();
        // Only data changed after the last backup counts. With no backup (-1), any sync time above
        // -1 passes.
        boolean hasNewEntriesSinceLastBackup = lastDataChangeTime > lastBackupTime;
        if (!hasNewEntriesSinceLastBackup) {
            return false;
        }

        // The show time is written before the dialog opens, so checks during the next interval
        // return false whatever the user chooses.
        AppPreferences.write(AppPreferences.backupReminderLastShownTime, System.currentTimeMillis());
        AppDialog dialog = DialogFactory.buildNotBackedUpDialog(mainActivity, new BackupNowAction(promoManager, mainActivity), new DialogAction(8, promoManager));
        // The dialog is kept on the holder, which is also passed to both dialog actions.
        promoManager.dialog = dialog;
        dialog.show();
        return true;
    }

    /**
     * Logs the click, then binds a purchase flow callback for the offer screen to its purchase
     * view model.
     */
    @Override
    public void onButtonClicked() {
        PurchaseOfferActivity owner = (PurchaseOfferActivity) this.target;
        int offer_NONE = PurchaseOfferActivity.NONE;
        ErrorReporter.logEvent("p_ui_buy_button_clicked");
        owner.purchaseViewModel.bindListener(new PurchaseFlowCallback(owner));
    }

    /**
     * Kind 1 opens the purchase offer from the debug screen. Any other kind logs the event and
     * opens the notification settings from the thank-you screen.
     */
    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 1: {
                DebugPlusRelatedActivity owner = (DebugPlusRelatedActivity) this.target;
                int defaultOfferIndex = DebugPlusRelatedActivity.defaultOfferIndex;
                owner.openActivity(PurchaseOfferActivity.class);
                return;
            }
            default: {
                PlusThankYouActivity owner = (PlusThankYouActivity) this.target;
                ErrorReporter.logEvent("start_free_trial_notif_dialog_open_click");
                NotificationHelper.openNotificationSettings(owner);
                return;
            }
        }
    }

    @Override
    public void onBackClick() {
        ((WeightGoalAccomplishedActivity) this.target).finish();
    }

    @Override
    public void onActivityResult(Object result) {
        switch (this.kind) {
            case 3: {
                FormAiActivity macroRowsHolder = (FormAiActivity) this.target;
                ActivityResult activityResult = (ActivityResult) result;
                int defaultRequest = FormAiActivity.DEFAULT_REQUEST;
                // Only result code 112 with non-null data is handled; anything else is ignored.
                if (112 == activityResult.getResultCode() && activityResult.getData() != null) {
                    String ingredients = activityResult.getData().getStringExtra("DESCRIPTION");
                    if (macroRowsHolder.aiMode) {
                        // Non-empty ingredients start a new analysis tagged "ingredients". Empty
                        // ones clear the entry's ingredients and refresh the list without an
                        // analysis.
                        if (!TextUtils.isEmpty(ingredients)) {
                            macroRowsHolder.runAnalysis(ingredients, "ingredients");
                        } else {
                            macroRowsHolder.entry = macroRowsHolder.entry.withIngredients(Collections.emptyList());
                            macroRowsHolder.refreshAdapter();
                        }
                    } else {
                        com.google.gson.internal.ErrorLogger.log("Ingredients updated, but not AI mode. Should not happen!");
                    }
                }
                return;
            }
            default: {
                // Every kind other than 3 hands the result to MainActivity's goal result handler.
                MainActivity.handleGoalActivityResult((MainActivity) this.target, (ActivityResult) result);
                return;
            }
        }
    }

    /**
     * Passes the goal view model's entity to the sheet's listener as an edit request.
     */
    @Override
    public void perform() {
        EntityActionsSheet owner = (EntityActionsSheet) this.target;
        GoalState goalViewModel = (GoalState) owner.viewModel;
        ((EntityActionsSheet.Callbacks) owner.actionListener).onEntityEdit(goalViewModel.entity);
    }

    @Override
    public void onClick(AppDialog dialog) {
        AiMacronutrientUpdateHandler owner = (AiMacronutrientUpdateHandler) this.target;
        // Reads the entered integer before dismissing, so the value is taken while the dialog
        // still holds it; the owner gets it after the dialog is closed.
        Integer value = DialogFactory.getEnteredInteger(dialog);
        dialog.dismiss();
        owner.onResult(value);
    }

    /**
     * True when any entity in the target list has the same unique id as the form value. A null
     * list, or no match, gives false.
     */
    @Override
    public boolean test(Object object) {
        List<FormEntity> entities = (List<FormEntity>) this.target;
        FormValue formValue = (FormValue) object;

        if (entities != null) {
            for (FormEntity formEntity : entities) {
                if (formEntity.getUniqueId().equals(formValue.getUniqueId())) {
                    return true;
                }
            }
        }

        return false;
    }
}
