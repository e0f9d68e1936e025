/*
 * DataPresenter.loadGoals passes this to loadArchivedGoals, and each result goes whole to the
 * activity's adapter.
 */
package modules;

import java.util.List;

import app.callback.ResultListener;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.GoalAccomplishedActivity;

/**
 * Shows the loaded goals in the accomplished-goals list.
 */
public final class GoalsCallback implements ResultListener<List<Goal>> {
    public final GoalAccomplishedActivity activity;

    public GoalsCallback(GoalAccomplishedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<Goal> goals) {
        // The adapter field is read when the result arrives, so the activity must create it before
        // loading.
        activity.adapter.setGoals(goals);
    }
}
