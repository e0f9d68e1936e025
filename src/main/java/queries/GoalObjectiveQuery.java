package queries;

import java.time.LocalDate;

import app.stats.GoalHistoryLoader;
import net.dordaren.data.entities.goals.Goal;

/**
 * The weight history towards a goal's objective, up to a day, with the weeks that met it.
 */
public final class GoalObjectiveQuery {

    private GoalObjectiveQuery() {
    }

    public static final class Request extends QueryRequest {
        /**
         * The history runs up to endDate, or up to date when no end date is given.
         */
        public Request(Goal goal, LocalDate date, LocalDate endDate) {
            super(new GoalHistoryLoader.GoalHistoryRequest(goal, endDate != null ? endDate : date));
        }
    }
}
