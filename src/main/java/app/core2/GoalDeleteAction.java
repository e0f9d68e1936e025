/*
 * Runs after a goal is deleted: it passes that single goal to the GoalView module's showGoals,
 * clears the manager's cached goal and notifies the manager's observers.
 */
package app.core2;

import java.util.Collections;

import app.callback.Refreshable;
import app.di2.Modules;

import net.dordaren.data.entities.goals.Goal;

public final class GoalDeleteAction implements Refreshable {
    public final WaterGoalManager manager;
    public final Goal goal;

    public GoalDeleteAction(WaterGoalManager manager, Goal goal) {
        this.manager = manager;
        this.goal = goal;
    }

    @Override
    public final void refresh() {
        Modules.get(GoalView.class).showGoals(Collections.singletonList(goal));
        WaterGoalManager waterGoalManager = manager;
        // The cache is cleared before notifyObservers, so observers that read the manager no
        // longer find the deleted goal cached there.
        waterGoalManager.cachedGoal = null;
        waterGoalManager.notifyObservers();
    }
}
