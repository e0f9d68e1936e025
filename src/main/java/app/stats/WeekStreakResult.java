/*
 * Base for streak request handlers; Builder is the mutable holder that WeekStreakCallback2 fills.
 */
package app.stats;

public abstract class WeekStreakResult<TRequest extends StatsRequest, TResult extends StatsValue> implements RequestHandler<TRequest, TResult> {

    public static final class Builder {
        public int     longestStreak;
        public int     currentStreak;
        public boolean hasEntries;
    }
}
