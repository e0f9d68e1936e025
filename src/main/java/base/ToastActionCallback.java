package base;

import app.ui4.WeightGoalController;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.MainActivity;

/**
 * Action of a goal toast on the main screen (kind 1): an accomplished goal opens its screen
 * through the activity's toast controller.
 */
public final class ToastActionCallback implements WeightGoalController.GoalAccomplishedCallback {
    public final int kind;
    public final Object target;

    public ToastActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGoalAccomplished(Goal goal) {
        MainActivity activity = (MainActivity) this.target;
        activity.scrollController.openGoalAccomplished(goal);
    }
}
