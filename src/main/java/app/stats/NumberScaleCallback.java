/*
 * Receives the number scale for a goal and loads the day entries in the owner's date range for
 * that scale, passing them to GoalValueCallback. A null scale sends (null, null) to the owner's
 * value-map loader instead.
 */
package app.stats;

import app.callback.ResultListener;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.goals.Goal;

public final class NumberScaleCallback implements ResultListener
{
    public final GoalLoadedCallback owner;

    public final Goal goal;

    @Override
    public final void onResult(Object obj)
    {
        NumberScale scale = (NumberScale) obj;
        GoalLoadedCallback callback = this.owner;
        if (scale != null)
        {
            DateRange range = callback.dateRange;
            RequestHandler.dataRequests().loadDayEntriesInRange(range.getFrom(), range.getTo(), scale, new GoalValueCallback(this, scale));
            // The return keeps the null-scale fallback from also running after a load has started.
            return;
        }
        callback.valueMapLoader.accept(null, null);
    }

    public NumberScaleCallback(GoalLoadedCallback callback, Goal Goal)
    {
        this.owner = callback;
        this.goal = Goal;
    }
}
