package app.crashlytics;

import android.os.Bundle;

import java.time.LocalDate;
import java.util.Collections;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.GoalSettingsActivity;
import net.dordaren.view.activities.RemindersActivity;
import net.dordaren.view.activities.backup.RestoreBackupActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.NumberScaleWithScaleBarView;
import ui.binding.EmptyListScreenBinding;

/**
 * Callbacks of several screens in one class; kind picks the target type and the action:
 * 1 deletes and 3 archives the goal of GoalSettingsActivity, 4 enables meal times for the
 * after-meals reminder of RemindersActivity, 6 is RestoreBackupActivity's back button, and 7 is
 * the keyboard listener of a number scale row, which only carries its holder as target.
 */
public final class CallbackDispatcher implements ActionCallback, HeaderView.BackClickListener,
        NumberScaleWithScaleBarView.KeyboardListener {
    /** Result code of the goal settings screen once its goal is deleted. */
    public static final int RESULT_GOAL_DELETED = 105;
    /** Result code of the goal settings screen once its goal is archived. */
    public static final int RESULT_GOAL_ARCHIVED = 106;

    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 1 and 3: deletes or archives the edited goal, then closes the settings screen with the
     * result code that makes the goal's details screen close too.
     */
    @Override
    public void onAction() {
        GoalSettingsActivity activity = (GoalSettingsActivity) this.target;
        if (this.kind == 1) {
            activity.goalAnalytics.deleteGoals(Collections.singletonList(activity.goal), () -> {
                activity.setResult(RESULT_GOAL_DELETED);
                activity.finish();
            });
            return;
        }
        // The goal ends today, as archiving from the details screen does.
        Goal archived = activity.goal.withStateArchived(LocalDate.now());
        activity.goalAnalytics.archiveGoal(archived, () -> {
            activity.setResult(RESULT_GOAL_ARCHIVED);
            activity.finish();
        });
        Bundle bundle = new Bundle();
        bundle.putString("source", "goal_settings");
        ErrorReporter.logEvent(bundle, "goal_archived");
    }

    /**
     * Kind 4, the dialog's "enable" button: turns meal times on and checks the after-meals option
     * again; its change listener then saves the option, now that meal times are enabled.
     */
    public void onChanged() {
        RemindersActivity activity = (RemindersActivity) this.target;
        activity.mealTimesHelper.setEnabled(true);
        ((EmptyListScreenBinding) activity.binding).section1.checkable.setChecked(true);
    }

    /** Kind 6. */
    @Override
    public void onBackClick() {
        ((RestoreBackupActivity) this.target).onBackPressed();
    }
}
