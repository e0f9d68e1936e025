package kb;

import java.time.LocalDate;

import app.stats.WaterGoalDetailProvider;
import app.stats2.StatsPeriod;

/**
 * How well the water goal was met over the last 7 and the last 30 days up to a day, in that order.
 */
public final class WaterSuccessRateCalculator {

    private WaterSuccessRateCalculator() {
    }

    public static final class Request extends CalculatorRequest {
        public Request(LocalDate date) {
            super(new WaterGoalDetailProvider.WaterGoalDetailRequest(date, StatsPeriod.LAST_SEVEN_DAYS),
                    new WaterGoalDetailProvider.WaterGoalDetailRequest(date, StatsPeriod.LAST_THIRTY_DAYS));
        }
    }
}
