package com.google.gson.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelProvider;

import org.parceler.Parcels;

import java.time.LocalDate;

import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.navigation.TypeSelectionSheet;
import app.stats.detail.ScaleStatsDetailActivity;
import app.ui.state.NumberStateList;
import app.ui4.FloatPickerViewModel;
import app.util2.DialogFactory;
import app.util2.NotificationHelper;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.CreateNewGoalActivity;
import net.dordaren.view.activities.GoalSettingsActivity;
import net.dordaren.view.activities.WaterNewGoalActivity;

/**
 * Picker and settings callbacks of several screens; kind picks the target type and the action.
 * <ul>
 * <li>1: result of the goal-description editor, taken over by CreateNewGoalActivity.</li>
 * <li>3: start date picked on GoalSettingsActivity.</li>
 * <li>4: current weight picked on WaterNewGoalActivity.</li>
 * <li>5: opens the calculation-type sheet for the history card of ScaleStatsDetailActivity.</li>
 * <li>6: opens the notification settings of the app from the given Context.</li>
 * </ul>
 */
public final class PickerAndSettingsCallbacks implements ActivityResultCallback, DialogFactory.OnDateSelectedListener,
        FloatPickerViewModel.OnValueSelected, ActionCallback {
    /** Request code under which ScaleStatsDetailActivity.onItemClick takes the history type. */
    private static final int HISTORY_CALCULATION_TYPE_REQUEST = 1000;

    public final int kind;
    public final Object target;

    public PickerAndSettingsCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1: an edited description comes back under "NEW_GOAL_DESCRIPTION" with RESULT_OK and
     * replaces the screen's one; onResume then redraws the views from it.
     */
    @Override
    public void onActivityResult(Object result) {
        CreateNewGoalActivity activity = (CreateNewGoalActivity) target;
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.getData();
        if (activityResult.getResultCode() == Activity.RESULT_OK && data != null) {
            activity.goalDescription = Parcels.unwrap(data.getParcelableExtra("NEW_GOAL_DESCRIPTION"));
        }
    }

    /**
     * Kind 3: the goal gets the picked start date and is saved, like a frequency change; the
     * screen redraws when the repository reports the change.
     */
    @Override
    public void onDateSelected(LocalDate selectedDate) {
        GoalSettingsActivity activity = (GoalSettingsActivity) target;
        activity.goal = activity.goal.withStartDate(selectedDate);
        activity.goalAnalytics.archiveGoal(activity.goal, Refreshable.defaultOptions);
    }

    /** Kind 4: the picked weight becomes today's current weight, and the daily goal follows it. */
    @Override
    public void onValueChanged(float value) {
        WaterNewGoalActivity activity = (WaterNewGoalActivity) target;
        activity.currentWeight = new WeightEntry(LocalDate.now(), value);
        activity.updateCurrentWeight();
    }

    /**
     * Kind 5: the sheet lists the aggregation types; its view model carries the request code that
     * the pick comes back with.
     */
    @Override
    public void onAction() {
        ScaleStatsDetailActivity activity = (ScaleStatsDetailActivity) target;
        new ViewModelProvider(activity).get(NumberStateList.class).requestCode = HISTORY_CALCULATION_TYPE_REQUEST;
        new TypeSelectionSheet().showInActivity(activity);
    }

    /** Kind 6: the "open settings" button of the notification rationale dialog. */
    public void openNotificationSettings() {
        NotificationHelper.openNotificationSettings((Context) target);
    }
}
