package queries;

import java.time.LocalDate;

import app.stats.WeekStreakLoader;

/**
 * The current and the longest weighing streak up to a day.
 */
public final class StreakQuery {

    private StreakQuery() {
    }

    public static final class Request extends QueryRequest {
        public Request(LocalDate date) {
            super(new WeekStreakLoader.WeekStreakRequest(date));
        }
    }
}
