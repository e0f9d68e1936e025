/*
 * Binds each goal hint model it receives to the goal details screen's hint view; anything else
 * fails the cast.
 */
package app.listeners;

import app.callback.ResultListener;
import app.ui4.GoalHintItem;
import net.dordaren.view.activities.GoalDetailsActivity;

public final class GoalDetailsResultHandler implements ResultListener {
    public final GoalDetailsActivity activity;

    public GoalDetailsResultHandler(GoalDetailsActivity goalDetailsActivity) {
        this.activity = goalDetailsActivity;
    }

    @Override
    public final void onResult(Object model) {
        GoalHintItem.GoalHintModel hintModel = (GoalHintItem.GoalHintModel) model;
        activity.goalHintItem.bind(hintModel);
    }
}
