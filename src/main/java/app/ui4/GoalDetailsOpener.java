package app.ui4;

import app.callback.ResultListener;
import app.util2.GoalHelper;
import net.dordaren.data.entities.goals.Goal;

/**
 * The "show statistics" button of a success week dialog queued by the main screen's start checks:
 * opens the goal's details from the main screen.
 */
public final class GoalDetailsOpener implements ResultListener {
    public final GoalSaveCallback owner;

    public GoalDetailsOpener(GoalSaveCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        Goal goal = (Goal) result;
        GoalHelper.openGoalDetails(this.owner.owner.context, goal.getId(), false);
    }
}
