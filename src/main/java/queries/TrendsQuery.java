package queries;

import java.time.LocalDate;

import app.goals.GoalObjective;
import app.stats.WeightGoalDetailLoader;

/**
 * The weight change over the last short and long window of days up to a day.
 */
public final class TrendsQuery {

    private TrendsQuery() {
    }

    public static final class Request extends QueryRequest {
        public Request(GoalObjective objective, LocalDate date, int shortWindowDays, int longWindowDays) {
            super(new WeightGoalDetailLoader.WeightGoalDetailKey(objective, date, shortWindowDays, longWindowDays));
        }
    }
}
