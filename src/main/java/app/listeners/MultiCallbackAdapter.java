/*
 * Serves as one adapter for six callback interfaces. The invoked method picks the cast applied to
 * target, and onAction and onActivityResult also branch on kind. It covers activity results,
 * permission answers, a queued check that may show the missing photos dialog, a loader that reads
 * stored settings from the day entry DAO, and back and dialog-submit actions. Default branches
 * accept any kind not listed, so a wrong kind only shows up when the cast of target fails.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import app.analytics.ErrorReporter;
import app.backup2.BackupView;
import app.callback.ActionCallback;
import app.callback.Loader;
import app.core2.AppDatabaseAccess;
import app.data.store.DateTimeRecord;
import app.di2.AppPreferences;
import app.di2.Modules;
import dialogs.AppDialog;
import app.model2.QueuedTask;
import org.parceler.Parcels;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import app.ui4.DiaryDayController;
import app.ui4.PermissionRequester;
import app.ui4.WeightGoalController;
import app.util2.DialogFactory;
import app.common.ActivityWrapper;
import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.view.activities.AboutActivity;
import net.dordaren.view.activities.AiNameUpdateHandler;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.SelectIconActivity;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;
import net.dordaren.view.activities.purchases.PurchaseOnboardingActivity;
import net.dordaren.view.custom_views.HeaderView;

public final class MultiCallbackAdapter implements HeaderView.BackClickListener, ActivityResultCallback, Loader, QueuedTask.Condition, AppDialog.DialogButtonCallback, ActionCallback {
    public final int kind;
    public final Object target;

    public MultiCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAction() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kind 3 discards the icon change and goes back. All other kinds keep the current weight goal.
            case 3:
                SelectIconActivity.discardChangesAndGoBack((SelectIconActivity) obj);
                return;
            default:
                // The "keep" choice is logged before the weight goal is loaded, and
                // WeightGoalAccomplishedCallback2 receives the result together with the activity.
                WeightGoalAccomplishedActivity weightGoalAccomplishedActivity = (WeightGoalAccomplishedActivity) obj;
                int i2 = WeightGoalAccomplishedActivity.DEFAULT_VALUE;
                ErrorReporter.logEvent("goals_weight_whats_next_dialog_keep");
                weightGoalAccomplishedActivity.settings.loadWeightGoal(new WeightGoalAccomplishedCallback2(weightGoalAccomplishedActivity));
                return;
        }
    }

    @Override
    public Object load() {
        // Runs the DAO query on whichever thread calls load; a missing record yields null instead
        // of a date.
        DateTimeRecord record = ((AppDatabaseAccess) this.target).database.dayEntryDao().getSettings();
        if (record != null) {
            return record.toLocalDate();
        }
        return null;
    }

    // Shows the missing photos dialog once, when a restore could not bring back all photos.
    @Override
    public boolean check() {
        Context context = ((WeightGoalController) this.target).context;
        // A stored value of -1 skips the dialog; any other value, including 0, is shown in the
        // title through missing_photos_with_param.
        int intValue = AppPreferences.read(AppPreferences.missingPhotosDialogNumber);
        if (-1 != intValue) {
            AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(context);
            builder.setSecondaryButtonText(R.string.close);
            builder.setPrimaryButtonText(R.string.learn_more);
            // ActivityWrapper with kind 8 and the context runs when the learn-more primary button
            // is pressed.
            builder.primaryCallback = new ActivityWrapper(8, context);
            DialogFactory.buildCustomDialog(builder, context, context.getString(R.string.missing_photos_with_param, String.valueOf(intValue)), context.getString(R.string.we_were_not_able_to_restore_all_photos), R.color.dialog_blue, R.drawable.pic_dialog_question, null).show();
            // Returns true only after showing the dialog and resetting the count through
            // BackupView; the -1 path changes nothing and returns false.
            Modules.get(BackupView.class).resetMissingPhotosCount();
            return true;
        }
        return false;
    }

    @Override
    public void onBackClick() {
        ((AboutActivity) this.target).finish();
    }

    @Override
    public void onActivityResult(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 1: {
                FormAiActivity formAiActivity = (FormAiActivity) target;
                ActivityResult result = (ActivityResult) obj;
                int defaultRequest = FormAiActivity.DEFAULT_REQUEST;
                // -1 is Activity.RESULT_OK. A cancelled result, missing data or a missing
                // DAY_ENTRY extra leaves the screen as it is.
                if (-1 == result.getResultCode()) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        DayEntry dayEntry = (DayEntry) Parcels.unwrap(intent.getParcelableExtra("DAY_ENTRY"));
                        if (dayEntry != null) {
                            // Merges the returned entry with the one being edited, then starts a
                            // new FormAiActivity with the merged entry and the same form group and
                            // finishes this one.
                            DayEntry merged = formAiActivity.repository.mergeEntries(dayEntry, formAiActivity.entry);
                            Intent intent2 = new Intent(formAiActivity, FormAiActivity.class);
                            intent2.putExtra("FORM_GROUP", formAiActivity.formGroup);
                            intent2.putExtra("DAY_ENTRY", Parcels.wrap(merged));
                            formAiActivity.startActivity(intent2);
                            formAiActivity.finishActivity();
                        }
                    }
                }
                return;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) target;
                ActivityResult result = (ActivityResult) obj;
                int defaultValue = MainActivity.DEFAULT_ZERO;
                // Only result code 101 reloads entries; WaterGoalResultCallback of kind 1 wraps
                // the tab controller to receive them.
                if (101 == result.getResultCode()) {
                    DiaryDayController tabController = mainActivity.tabController;
                    tabController.navigator.loadEntries(new WaterGoalResultCallback(1, tabController));
                }
                return;
            }
            case 6: {
                PurchaseOnboardingActivity purchaseOnboardingActivity = (PurchaseOnboardingActivity) target;
                ActivityResult result = (ActivityResult) obj;
                int defaultValue = PurchaseOnboardingActivity.DEFAULT_VALUE;
                // The result content is not read. Any result finishes the onboarding.
                purchaseOnboardingActivity.finishOnboarding();
                return;
            }
            default: {
                PermissionRequester permissionRequester = (PermissionRequester) target;
                // Here obj is the Boolean grant flag of a permission request; the grant event name
                // is built from the requester's analytics name and is logged only on grant.
                if ((Boolean) obj) {
                    ErrorReporter.logEvent("perm_granted_".concat(permissionRequester.getAnalyticsName()));
                    permissionRequester.onGranted();
                } else {
                    permissionRequester.onDenied();
                }
                return;
            }
        }
    }

    @Override
    public void onClick(AppDialog dialog) {
        // Submits through DialogFactory.submitEnteredText with the flag true, handing the outcome
        // to the AiNameUpdateHandler target.
        DialogFactory.submitEnteredText(dialog, true, (AiNameUpdateHandler) this.target);
    }
}
