/*
 * Turns a list of GoalBadge results into a set of goals and passes it to the wrapped listener. The
 * set leaves out the two oldest goals whose badge is not tied to a premium entity.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import app.callback.ResultListener;
import app.goals2.GoalBadge;

import net.dordaren.data.entities.goals.Goal;

public final class GoalListFilter implements ResultListener
{

    public final ResultListener listener;

    public GoalListFilter(ResultListener callback)
    {
        this.listener = callback;
    }

    @Override
    public void onResult(Object o)
    {
        List<GoalBadge> goals = (List<GoalBadge>) o;

        List<Goal> mapped = new ArrayList<>();
        // Badges whose goal is null are skipped here, so the set never holds null.
        if (goals != null) for (GoalBadge g : goals) {
            Goal goal = g.getGoal();
            if (goal != null) {
                mapped.add(goal);
            }
        }

        // Duplicate goals collapse into one entry, so removing a goal below removes it fully.
        HashSet goalSet = new HashSet<>(mapped);

        List<Goal> activeGoals = new ArrayList<>();
        for (GoalBadge g : goals) {
            if (!g.isAssociatedWithPremiumEntity()) {
                activeGoals.add(g.getGoal());
            }
        }

        // Keep every goal except the first two that are not tied to a premium entity.
        // Oldest first, by creation time.
        Collections.sort(activeGoals, Comparator.comparing(Goal::getCreatedAt));
        // With fewer than two such goals, all of them are removed: one non-premium goal gives min
        // 1, and none gives 0, so the whole set is passed on.
        int min = Math.min(activeGoals.size(), 2);
        List<Goal> topGoals = activeGoals.subList(0, min);
        // Removal runs over a copy of the sublist, which does not depend on the sorted list after
        // sorting.
        List<Goal> subList = new ArrayList<>(topGoals);
        for (Goal topGoal : subList) {
            goalSet.remove(topGoal);
        }

        listener.onResult(goalSet);
    }

}
