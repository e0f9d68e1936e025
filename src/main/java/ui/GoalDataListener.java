package ui;

import app.callback.ResultListener;
import app.ui4.GoalHintItem;
import net.dordaren.view.activities.WaterGoalDetailsActivity;

/**
 * Forwards the goal hint that GoalHelper works out for the water goal to that screen's hint card.
 */
public final class GoalDataListener implements ResultListener {
    public final WaterGoalDetailsActivity activity;

    public GoalDataListener(WaterGoalDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a GoalHintModel; any other type throws ClassCastException.
        this.activity.progressView.bind((GoalHintItem.GoalHintModel) obj);
    }
}
