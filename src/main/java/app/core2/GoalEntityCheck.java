package app.core2;

import java.util.Collection;
import java.util.List;

import app.callback.ResultListener;

import net.dordaren.data.entities.goals.Goal;

/**
 * Reports true when no active loaded goal shares the entity of the given goal; archived goals,
 * the given one among them, do not count.
 */
public final class GoalEntityCheck implements ResultListener
{
    public final ResultListener listener;
    public final Goal goal;

    public GoalEntityCheck(Goal goal, ResultListener callback)
    {
        this.listener = callback;
        this.goal = goal;
    }

    @Override
    public void onResult(Object o)
    {
        Collection<Goal> goals = (List<Goal>) o;
        boolean contains = false;

        // A null list counts as no match, so the result is true.
        if (goals != null) {
            for (Goal g : goals) {
                if (g.isActive() && g.isAssociatedWithSameEntity(goal)) {
                    contains = true;
                    break;
                }
            }
        }

        listener.onResult(!contains);
    }

}
