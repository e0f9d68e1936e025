/*
 * Binds each received goal hint model to the water goal screen's progress view; the result must be
 * a GoalHintModel.
 */
package app.listeners;

import app.callback.ResultListener;
import app.ui4.GoalHintItem;
import net.dordaren.view.activities.WaterGoalDetailsActivity;

public final class WaterGoalDetailsResultListener implements ResultListener {

    public final WaterGoalDetailsActivity activity;

    public WaterGoalDetailsResultListener(WaterGoalDetailsActivity waterGoalDetailsActivity) {
        this.activity = waterGoalDetailsActivity;
    }

    @Override
    public final void onResult(Object object) {
        var model = (GoalHintItem.GoalHintModel) object;

        activity.progressView.bind(model);
    }
}
