package app.core2;

import java.util.Collections;

import app.callback.Refreshable;
import net.dordaren.data.entities.goals.Goal;

/**
 * Restores an archived goal once its entity is active again: the goal is saved as active.
 */
public final class WeightEntryResultCallback implements app.callback.ResultListener {
    public final GoalManager module;
    public final Goal goal;
    public final Refreshable listener;

    public WeightEntryResultCallback(GoalManager module, Goal goal, Refreshable listener) {
        this.module = module;
        this.goal = goal;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object result) {
        // The loaded result is ignored. Its arrival only triggers saving the goal with its active
        // state set.
        this.module.saveGoals(Collections.singletonList(this.goal.withStateActive()), this.listener);
    }
}
