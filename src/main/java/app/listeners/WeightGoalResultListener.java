/*
 * Binds a goal hint result to the weight goal screen's progress section; the result must be a
 * GoalHintModel or the cast throws.
 */
package app.listeners;

import app.callback.ResultListener;
import app.ui4.GoalHintItem;
import net.dordaren.view.activities.WeightGoalDetailsActivity;

public final class WeightGoalResultListener implements ResultListener {
    /**
     * Screen whose progress section receives each result.
     */
    public final WeightGoalDetailsActivity activity;

    public WeightGoalResultListener(WeightGoalDetailsActivity weightGoalDetailsActivity) {
        this.activity = weightGoalDetailsActivity;
    }

    @Override
    public final void onResult(Object obj) {
        this.activity.progressSection.bind((GoalHintItem.GoalHintModel) obj);
    }
}
