/*
 * An entity tied to a goal matches it only when the goal's objective equals its own and the goal's
 * configured entity id equals its own id.
 */
package app.goals;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.Stateful;

public interface GoalLinked<T> extends Stateful<T>, HasId {
    GoalObjective getGoalObjective();

    default boolean isAssociatedWithGoal(Goal goal) {
        return goal.getObjective().equals(getGoalObjective()) && getId() == goal.getConfiguration().getGoalEntityId();
    }
}
