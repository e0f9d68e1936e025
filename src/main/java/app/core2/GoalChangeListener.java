package app.core2;

import java.util.ArrayList;
import java.util.List;

import anonymization.Refreshable;
import net.dordaren.data.entities.goals.Goal;

/**
 * Registered with the data module: after every change to the data the active goals are evaluated
 * again for the current week, so a week they have now succeeded in is recorded.
 */
public final class GoalChangeListener implements Refreshable {
    public final GoalSuggestionManager manager;

    public GoalChangeListener(GoalSuggestionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRefresh() {
        manager.getDataService().loadGoals(goals -> {
            List<Goal> active = new ArrayList<>();
            for (Goal goal : goals) {
                if (goal.isActive()) {
                    active.add(goal);
                }
            }
            if (!active.isEmpty()) {
                manager.showGoals(active);
            }
        });
    }
}
