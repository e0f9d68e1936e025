/*
 * Keeps the goal badges whose goal is negative for a given week. When any remain, it hands them,
 * with this callback and its week, to a background task whose result goes to
 * GoalRangeKeysCallback. With none, it refreshes the TimestampUpdater at once.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultListener;
import app.goals2.GoalBadge;
import app.util2.BackgroundTasks;
import net.dordaren.data.entities.Week;
import ui.binding.MenuItemHolder;
import app.core2.GoalSuggestionManager.TimestampUpdater;

public final class NegativeGoalsCallback implements ResultListener {
    public final GoalSuggestionManager owner;
    public final Week week;
    public final TimestampUpdater callback;

    public NegativeGoalsCallback(GoalSuggestionManager obj, Week week, TimestampUpdater callback) {
        this.owner = obj;
        this.week = week;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object object) {
        List badges = (List) object;

        List goals = new ArrayList<>();

        // A null badge list is treated like an empty one and so ends in an immediate refresh.
        if (badges != null) {
            for (Object badge : badges) {
                GoalBadge b = (GoalBadge) badge;

                if (b.getGoal().isNegative()) {
                    goals.add(badge);
                }
            }
        }

        if (!goals.isEmpty()) {
            BackgroundTasks.executeAsync(new MenuItemHolder(this, (ArrayList) goals), new GoalRangeKeysCallback(this, callback));
        } else {
            callback.refresh();
        }

    }

}
