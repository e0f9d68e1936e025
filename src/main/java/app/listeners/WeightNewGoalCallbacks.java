/*
 * Groups four callbacks behind one target, and each method casts target to the class its caller
 * supplies. They start a weight goal from the stats overview, react to a picked current weight on
 * the new goal screen, and close the debug colors screen. The fourth is a dialog button that
 * forwards to another ActionCallback's onAction.
 */
package app.listeners;

import android.content.Intent;

import app.callback.ActionCallback;
import dialogs.AppDialog;
import app.goals.GoalObjective;
import app.journal.StatsOverviewFragment;
import app.ui3.StatsOverviewAdapter;
import app.ui4.FloatPickerViewModel;
import net.dordaren.view.activities.DebugColorsActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;
import net.dordaren.view.custom_views.HeaderView;

public final class WeightNewGoalCallbacks implements HeaderView.BackClickListener, FloatPickerViewModel.OnValueSelected, ActionCallback, AppDialog.DialogButtonCallback {

    public final Object target;

    public WeightNewGoalCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onAction() {
        StatsOverviewFragment fragment = ((StatsOverviewAdapter.WeightViewHolder) target).listener;
        fragment.getClass();
        StatsOverviewFragment.logDetailsClick("weight_start_goal");
        // The click is logged before the new goal screen is launched through the fragment's
        // activity launcher.
        fragment.activityLauncher.launch(new Intent(fragment.requireContext(), WeightNewGoalActivity.class));
    }

    @Override
    public void onValueChanged(float weight) {
        WeightNewGoalActivity activity = (WeightNewGoalActivity) this.target;
        int defaultFlags = WeightNewGoalActivity.DEFAULT_FLAGS;
        activity.currentWeight = weight;
        float targetWeight = activity.targetWeight;
        // A target of -1.0 skips the goal type update. Any other target derives the objective from
        // the current and target weights, for example 80 against 70.
        if (-1.0F != targetWeight) {
            activity.goalType = GoalObjective.getGoalObjectiveFromWeightChange(weight, targetWeight);
        }
        activity.updateDescriptions();
        // A requested save runs only after the weight, goal type and descriptions have been
        // updated.
        if (activity.saveRequested) {
            activity.saveGoal();
        }
    }

    @Override
    public void onBackClick() {
        ((DebugColorsActivity) target).finish();
    }

    @Override
    public void onClick(AppDialog dialog) {
        ((ActionCallback) target).onAction();
    }
}
