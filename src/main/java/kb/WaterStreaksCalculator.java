package kb;

import java.time.LocalDate;

import app.stats.WaterGoalDetailStreak;

/**
 * The current and the best run of days that reached the water goal, up to a day.
 */
public final class WaterStreaksCalculator {

    private WaterStreaksCalculator() {
    }

    public static final class Request extends CalculatorRequest {
        public Request(LocalDate date) {
            super(new WaterGoalDetailStreak.WaterGoalDetailRequest(date));
        }
    }
}
