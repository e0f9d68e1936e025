package app.listeners;

import android.content.Intent;

import app.callback.ActionCallback;
import dialogs.AppDialog;
import app.filters.TagFilters;
import app.goals.GoalObjective;
import app.journal.StatsOverviewFragment;
import app.refresh.GoalRefreshSource;
import app.tasks.TaskCallable;
import app.ui3.StatsOverviewAdapter;
import app.ui4.FloatPickerViewModel;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.DebugColorsActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;
import net.dordaren.view.custom_views.HeaderView;

/**
 * Shared callback where each method casts target to its own type, so only the method matching the
 * target passed in may be used.
 */
public final class WeightNewGoalCallbacks implements HeaderView.BackClickListener, FloatPickerViewModel.OnValueSelected, ActionCallback, TaskCallable, AppDialog.DialogButtonCallback, TagFilters.TagPredicate {

    public final Object target;

    public WeightNewGoalCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onAction() {
        StatsOverviewFragment fragment = ((StatsOverviewAdapter.WeightViewHolder) target).listener;
        fragment.getClass();
        StatsOverviewFragment.logDetailsClick("weight_start_goal");
        fragment.activityLauncher.launch(new Intent(fragment.requireContext(), WeightNewGoalActivity.class));
    }

    @Override
    public void onValueSelected(float weight) {
        WeightNewGoalActivity activity = (WeightNewGoalActivity) this.target;
        int defaultFlags = WeightNewGoalActivity.DEFAULT_FLAGS;
        activity.currentWeight = weight;
        float targetWeight = activity.targetWeight;
        // With the target weight at -1, the goal type is left unchanged. Otherwise it is derived
        // from both weights.
        if (-1.0F != targetWeight) {
            activity.goalType = GoalObjective.getGoalObjectiveFromWeightChange(weight, targetWeight);
        }
        activity.updateDescriptions();
        // A pending save request is carried out with the new weight and descriptions.
        if (activity.saveRequested) {
            activity.saveGoal();
        }
    }

    @Override
    public Object call() {
        ((GoalRefreshSource) target).refresher.refresh();
        return null;
    }

    @Override
    public void onBackClick() {
        ((DebugColorsActivity) target).finish();
    }

    @Override
    public void onClick(AppDialog dialog) {
        ((ActionCallback) target).onAction();
    }

    @Override
    public boolean test(Object o) {
        // Matches against the target tag using isSameTag, not equals. Both objects must be Tags.
        return TagGroupWithTags.isSameTag((Tag) target, (Tag) o);
    }
}
