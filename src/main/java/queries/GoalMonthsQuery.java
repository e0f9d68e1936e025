package queries;

import java.time.YearMonth;

import app.stats.WeightTrendLoader;
import net.dordaren.data.entities.goals.Goal;

/**
 * Per month, the number of days a goal was met, up to a month.
 */
public final class GoalMonthsQuery {

    private GoalMonthsQuery() {
    }

    public static final class Request extends QueryRequest {
        public Request(Goal goal, YearMonth month) {
            super(new WeightTrendLoader.WeightTrendKey(goal, month));
        }
    }
}
