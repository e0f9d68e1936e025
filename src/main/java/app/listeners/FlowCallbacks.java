/*
 * Gathers callbacks for many screens in one class. The constructor stores a kind and a target, and
 * each callback casts target to the one screen or helper it serves before acting on it. Only the
 * back click reads kind. An instance therefore answers only the callbacks whose cast matches its
 * target, and any other callback throws ClassCastException. Most methods forward straight to the
 * target's view model, presenter or navigation.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.internal.ErrorLogger;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.Week;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalConfiguration;
import net.dordaren.data.entities.goals.GoalScaleConstraint;
import net.dordaren.data.entities.goals.data.TextScaleGoalData;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.EditFormActivity;
import net.dordaren.view.activities.FastingOnboardingActivity;
import net.dordaren.view.activities.GoalCustomizeSettingsActivity;
import net.dordaren.view.activities.StatusPremiumActivity;
import net.dordaren.view.activities.WeightGoalDisabledActivity;
import net.dordaren.view.activities.backup.BackupActivity;
import net.dordaren.view.custom_views.HeaderView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import app.analytics.ErrorReporter;
import app.backup2.AutoBackupModule;
import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.di2.Modules;
import dialogs.AppDialog;
import fasting.FastingGoal;
import app.core2.AsyncRequestPresenter;
import onboarding.OnboardingScreen;
import org.parceler.Parcels;
import app.ui2.ResultCallback;
import app.navigation.ActionListSheet;
import app.navigation.TagActionSheet;
import app.ui.state.TagState;
import app.stats.DrinkWaterGoalStats;
import app.store.MoodItemType;
import app.ui4.EntryDetailsItem;
import app.ui4.FormDependencies;
import app.ui4.CheckboxListController;
import app.ui4.DataLoaderPresenter;
import app.util2.NotificationHelper;
import app.listeners.TrackedBaseActivity;

public final class FlowCallbacks implements Refreshable, ActivityResultCallback, DataLoaderPresenter.ProgressListener, CheckboxListController.ProgressListener, HeaderView.BackClickListener, ActionListSheet.ItemActionCallback, ResultCallback, AppDialog.DialogButtonCallback, ActionCallback {
    /**
     * Read only by onBackClick. 4 means a premium status screen, and any other value means a
     * weight goal disabled screen.
     */
    public final int kind;
    /**
     * Cast separately in each callback to the type that callback serves.
     */
    public final Object target;

    public FlowCallbacks(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onAction() {
        Activity baseActivity = (TrackedBaseActivity) this.target;
        int i = AutoBackupModule.NO_FLAGS;
        // Logged before the backup screen is started, so the click is recorded ahead of the
        // launch.
        ErrorReporter.logEvent("backup_auto_suggestion_turn_on_clicked");
        Intent intent = new Intent(baseActivity, BackupActivity.class);
        // Tells the backup screen to switch automatic backups on when it opens.
        intent.putExtra("TURN_ON_AUTO_BACKUPS", true);
        baseActivity.startActivity(intent);
    }

    @Override
    public void onProgress(int i) {
        FastingOnboardingActivity fastingOnboardingActivity = (FastingOnboardingActivity) this.target;
        fastingOnboardingActivity.fastingViewModel.setCustomGoalHours(i);
        // Every progress report both saves the custom hours and moves onboarding to SCREEN_5, so
        // the first reported value completes this step.
        fastingOnboardingActivity.showScreen(fastingOnboardingActivity.getScreenFragmentState(OnboardingScreen.SCREEN_5), true);
    }

    @Override
    public void onProgressChanged(float f) {
        GoalCustomizeSettingsActivity goalCustomizeSettingsActivity = (GoalCustomizeSettingsActivity) this.target;
        TextScaleGoalData textScaleGoalData = goalCustomizeSettingsActivity.textScaleData;
        if (textScaleGoalData != null) {
            GoalScaleConstraint scaleConstraint = textScaleGoalData.getGoal().getConfiguration().getScaleConstraint();
            if (scaleConstraint != null) {
                // Keeps the existing constraint kind and replaces only its value with f. The
                // configuration and goal are then rebuilt through their with-methods rather than
                // changed in place.
                GoalScaleConstraint goalScaleConstraint = new GoalScaleConstraint(scaleConstraint.getConstraint(), f);
                GoalConfiguration withScaleConstraint = goalCustomizeSettingsActivity.textScaleData.getGoal().getConfiguration().withScaleConstraint(goalScaleConstraint);
                Goal withConfiguration = goalCustomizeSettingsActivity.textScaleData.getGoal().withConfiguration(withScaleConstraint);
                // The activity's goal is replaced before the save starts, so it already holds the
                // new value while the save is pending.
                goalCustomizeSettingsActivity.goal = withConfiguration;
                // A MultiActionCallbacks bound to the same activity handles the result of the
                // save.
                goalCustomizeSettingsActivity.goalPresenter.saveGoal(withConfiguration, new MultiActionCallbacks(goalCustomizeSettingsActivity));
                return;
            }
            // A missing constraint or missing text scale data is only reported to ErrorLogger.log. The goal
            // stays unchanged.
            ErrorLogger.log("Goal scale constraint is null. Should not happen!");
            return;
        }
        ErrorLogger.log("Text scale goal data is null. Should not happen!");
    }

    @Override
    public void refresh() {
        DebugNotificationsActivity debugNotificationsActivity = (DebugNotificationsActivity) this.target;
        int i = DebugNotificationsActivity.DEFAULT_VALUE;
        // Fires a fixed set of sample notifications from the debug screen so they can be checked
        // by eye.
        NotificationHelper.showFastingEndedNotification(debugNotificationsActivity);
        NotificationHelper.showFastingInProgressNotification(debugNotificationsActivity, LocalTime.of(8, 0));
        // The in-progress notification is shown once with 08:00 and once with a null time, so both
        // inputs are exercised.
        NotificationHelper.showFastingInProgressNotification(debugNotificationsActivity, null);
        NotificationHelper.showFastingStartingSoonNotification(debugNotificationsActivity, LocalTime.of(20, 0));
        debugNotificationsActivity.showTodayNotification();
        debugNotificationsActivity.showYesterdayNotification();
        // The water reminder needs today's water goal, so it is requested asynchronously.
        // NotificationResultHandler shows it later, outside this sequence.
        Modules.get(AsyncRequestPresenter.class).sendRequest(new DrinkWaterGoalStats.Request(LocalDate.now()), new NotificationResultHandler(debugNotificationsActivity));
        NotificationHelper.showWeightReminderNotification(debugNotificationsActivity, new WeightEntry(LocalDate.now()));
        NotificationHelper.showBackupFailedNotification(debugNotificationsActivity);
        NotificationHelper.showGoogleLoginNotification(debugNotificationsActivity);
        NotificationHelper.showWeeklyReportNotification(debugNotificationsActivity, Week.now());
        NotificationHelper.showMonthlyReportNotification(debugNotificationsActivity, DateRange.from(YearMonth.now()));
    }

    @Override
    public void onBackClick() {
        switch (this.kind) {
            case 4:
                ((StatusPremiumActivity) this.target).onBackPressed();
                return;
            default:
                ((WeightGoalDisabledActivity) this.target).finish();
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        EditFormActivity editFormActivity = (EditFormActivity) this.target;
        ActivityResult resultData = (ActivityResult) obj;
        int i = EditFormActivity.DEFAULT_VALUE;
        // Only RESULT_OK (-1) with non-null data and extras is used. Every other result leaves the
        // form unchanged.
        if (-1 == resultData.getResultCode()) {
            Intent intent = resultData.getData();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // A created entity takes precedence. The store item id is read only when
                    // CREATED_ENTITY is absent.
                    if (extras.containsKey("CREATED_ENTITY")) {
                        editFormActivity.eventHelper.onHeaderClick();
                        // Parcels.unwrap restores the FormEntity that the launched screen wrapped
                        // into the parcelable extra.
                        editFormActivity.entity = (FormEntity) Parcels.unwrap(extras.getParcelable("CREATED_ENTITY"));
                    } else if (extras.containsKey("CREATED_ENTITY_FROM_STORE_ITEM")) {
                        int i4 = extras.getInt("CREATED_ENTITY_FROM_STORE_ITEM");
                        // Looks up the store item by its id; null when none matches.
                        MoodItemType[] values = MoodItemType.values();
                        int length = values.length;
                        int i6 = 0;
                        MoodItemType moodItemType;
                        while (true) {
                            if (i6 >= length) {
                                moodItemType = null;
                                break;
                            }
                            moodItemType = values[i6];
                            if (moodItemType.id == i4) {
                                break;
                            }
                            i6++;
                        }
                        // Assigned even when no store item matched, so an unknown id sets
                        // tagHelper to null.
                        editFormActivity.tagHelper = moodItemType;
                    }
                }
            }
        }
    }

    @Override
    public void perform() {
        TagActionSheet tagActionSheet = (TagActionSheet) this.target;
        // Reports the tag held by the sheet's view model to the sheet's action listener as merged.
        tagActionSheet.actionListener.onTagMerged(tagActionSheet.viewModel.tag);
    }

    /**
     * Any dialog button wired to this callback runs the target's own onAction. The dialog argument
     * is not used.
     */
    @Override
    public void onClick(AppDialog dialog) {
        ((ActionCallback) this.target).onAction();
    }

    @Override
    public void onResult(Object obj) {
        FormDependencies formDependencies = (FormDependencies) this.target;
        // The result must be a FastingGoal, and only its hours reach the tag repository.
        formDependencies.tagRepository.notifyValueChanged(((FastingGoal) obj).hours);
    }
}
