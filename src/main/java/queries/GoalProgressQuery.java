package queries;

import java.time.LocalDate;

import app.stats.WeightGoalDetailLoader2;
import net.dordaren.data.entities.goals.Goal;

/**
 * A weight goal's progress on a day: start, current and target weight and the part reached.
 */
public final class GoalProgressQuery {

    private GoalProgressQuery() {
    }

    public static final class Request extends QueryRequest {
        public Request(Goal goal, LocalDate date) {
            super(new WeightGoalDetailLoader2.WeightGoalHeader(goal, date));
        }
    }
}
