package goals;

import java.util.Collections;

import app.callback.ActionCallback;
import net.dordaren.view.activities.GoalDetailsActivity;

/**
 * The delete button of the goal details screen's delete dialog: deletes the shown goal, with its
 * reminders and alarms, and closes the screen once the goal is gone.
 */
public final class GoalEditCallback implements ActionCallback {
    public final GoalDetailsActivity activity;

    public GoalEditCallback(GoalDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.goalsService.deleteGoals(Collections.singletonList(activity.goalBadge.getGoal()), activity::finish);
    }
}
