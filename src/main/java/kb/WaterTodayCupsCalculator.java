package kb;

import java.time.LocalDate;

import app.stats.WaterGoalOverviewLoader;

/**
 * The number of drinks logged on a day, with the part of the water goal reached.
 */
public final class WaterTodayCupsCalculator {

    private WaterTodayCupsCalculator() {
    }

    public static final class Request extends CalculatorRequest {
        public Request(LocalDate date) {
            super(new WaterGoalOverviewLoader.WaterGoalOverviewRequest(date));
        }
    }
}
