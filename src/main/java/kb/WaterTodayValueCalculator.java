package kb;

import java.time.LocalDate;

import app.stats.DrinkWaterGoalStats;

/**
 * A day's water goal, the water drunk towards it and the whole intake.
 */
public final class WaterTodayValueCalculator {

    private WaterTodayValueCalculator() {
    }

    public static final class Request extends CalculatorRequest {
        public Request(LocalDate date) {
            super(new DrinkWaterGoalStats.Request(date));
        }
    }
}
