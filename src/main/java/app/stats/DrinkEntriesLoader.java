package app.stats;

/**
 * Base of the water goal loaders that read the drink entries of a day: they load the water goal,
 * then all drink entries, which StreakCalculatorCallback turns into a DrinkCaloriesSummary.
 */
public abstract class DrinkEntriesLoader<TRequest extends StatsRequest, TResult extends StatsValue> implements RequestHandler<TRequest, TResult> {

    /**
     * The best streak and the current streak of days on which the water goal was reached, and
     * today's progress towards the goal in percent (0 to 100).
     */
    public static final class DrinkCaloriesSummary {
        public final int bestStreak;
        public final int currentStreak;
        public final int percent;

        public DrinkCaloriesSummary(int bestStreak, int currentStreak, int percent) {
            this.bestStreak = bestStreak;
            this.currentStreak = currentStreak;
            this.percent = percent;
        }
    }
}
