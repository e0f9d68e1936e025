/*
 * Routes one callback object to several hosts: the int type picks a branch and target holds the
 * object that branch casts to, so the pair given to the constructor must match. As a Loader it
 * turns a DateRange target into a date list through ChartFactory. As a check listener it either
 * mutes fasting meal reminders or toggles meal times. As an activity-result callback it handles
 * results returned to a GoalDetailsActivity. Only onCheckedChanged reads type; load and
 * onActivityResult cast target directly.
 */
package app.listeners;

import android.os.Bundle;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Collections;

import app.analytics.ErrorReporter;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import app.callback.Loader;
import ui.binding.ReportCardBinding2;
import net.dordaren.data.entities.FormEntity;
import app.store.DateTimeValue;
import org.parceler.Parcels;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.ui4.EntryActionsHandler;
import app.ui4.ExpandableListPresenter;
import app.ui4.HostHolder;
import app.ui4.SourceSection;
import app.ui4.WeightEntryResultHandler;
import app.util2.SharedLock;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.PurchaseCard;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.FastingSettingsActivity;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.MealTimesActivity;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.charts.ChartFactory;

public final class CallbackDispatcher implements MenuItemView.OnCheckChangedListener, ActivityResultCallback, Loader {
    /**
     * Read only by onCheckedChanged: 0 means fasting settings, and every other value means meal
     * times.
     */
    public final int type;
    public final Object target;

    public CallbackDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // app.callback.Loader
    public Object load() {
        // Needs target to be a DateRange; any other target throws ClassCastException here.
        return ChartFactory.toDateList((DateRange) this.target);
    }

    @Override // net.dordaren.view.custom_views.MenuItemView.OnCheckChangedListener
    public void onCheckedChanged(boolean z) {
        switch (this.type) {
            case 0:
                FastingSettingsActivity fastingSettingsActivity = (FastingSettingsActivity) this.target;
                // Passes the activity's own source along with the new checked state.
                fastingSettingsActivity.fastingManager.setMealRemindersMuted(fastingSettingsActivity.source, z);
                return;
            default:
                MealTimesActivity mealTimesActivity = (MealTimesActivity) this.target;
                mealTimesActivity.viewModel.setEnabled(z);
                // Refreshes after the view model changes so the screen reflects the new state,
                // then logs one event that names the new state.
                mealTimesActivity.onRefresh();
                ErrorReporter.logEvent(z ? "meal_times_enabled" : "meal_times_disabled");
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        GoalDetailsActivity goalDetailsActivity = (GoalDetailsActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = GoalDetailsActivity.DEFAULT_CODE;
        goalDetailsActivity.getClass();
        int resultCode = activityResult.getResultCode();
        // Result codes 105 and 106 close the goal screen outright, and no returned data is read in
        // that case.
        if (105 == resultCode || 106 == resultCode) {
            goalDetailsActivity.finish();
        } else if (-1 == resultCode && activityResult.getData() != null) {
            Goal goal = (Goal) Parcels.unwrap(activityResult.getData().getParcelableExtra("GOAL"));
            // When unwrapping yields no goal, the current badge is left as it is.
            if (goal != null) {
                // The badge returned by withGoal replaces the field.
                goalDetailsActivity.goalBadge = goalDetailsActivity.goalBadge.withGoal(goal);
            }
        }
    }
}
