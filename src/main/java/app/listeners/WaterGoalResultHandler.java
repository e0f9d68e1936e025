/*
 * Fills the period selector of a water goal details screen when the list of periods arrives. It
 * makes the selector visible, sets the periods as its objects, selects the activity's current
 * period, and attaches a GoalSettingsListener of kind 1 that holds this handler.
 */
package app.listeners;

import java.util.List;

import net.dordaren.view.activities.WaterGoalDetailsActivity;
import ui.binding.StatsDashboardBinding;

import app.callback.ResultListener;

public final class WaterGoalResultHandler implements ResultListener {
    public final WaterGoalDetailsActivity activity;

    public WaterGoalResultHandler(WaterGoalDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        List periods = (List) result;
        WaterGoalDetailsActivity waterGoalDetailsActivity = activity;
        ((StatsDashboardBinding) waterGoalDetailsActivity.binding).selector.setVisibility(0);
        ((StatsDashboardBinding) waterGoalDetailsActivity.binding).selector.setObjects(periods);
        ((StatsDashboardBinding) waterGoalDetailsActivity.binding).selector.setSelectedObject(waterGoalDetailsActivity.period);
        ((StatsDashboardBinding) waterGoalDetailsActivity.binding).selector.setSelectionListener(new GoalSettingsListener(1, this));
    }
}
