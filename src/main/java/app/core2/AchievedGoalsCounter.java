/*
 * Counts the goal weeks achieved no later than the end of a date range and passes that count to a
 * GoalResultCollector.
 */
package app.core2;

import java.util.Set;

import app.callback.ResultListener;
import app.goals.GoalSuccessWeek;
import app.stats.GoalResultCollector;
import net.dordaren.data.entities.DateRange;

public final class AchievedGoalsCounter implements ResultListener {
    public final GoalResultCollector collector;
    public final DateRange range;

    public AchievedGoalsCounter(GoalResultCollector goalResultCollector, DateRange dateRange) {
        this.collector = goalResultCollector;
        this.range = dateRange;
    }

    @Override
    public final void onResult(Object obj) {
        Set<GoalSuccessWeek> set = (Set<GoalSuccessWeek>) obj;
        int i = 0;
        // A null set gives a count of 0, and the collector is still called with that 0.
        if (set != null) {
            for (GoalSuccessWeek week : set) {
                // Only the end of the range is checked, and the test is not-after, so a week
                // achieved exactly on getTo() counts; weeks achieved before, on and after the end
                // give 2.
                if (!week.m_achievedAt.isAfter(this.range.getTo())) {
                    i++;
                }
            }
        }
        Integer valueOf = i;
        this.collector.onResult(valueOf);
    }
}
