package kb;

import java.time.YearMonth;

import app.stats.WaterGoalCompletionsStatistics;

/**
 * Per month, the number of days that reached the water goal, up to a month.
 */
public final class WaterMonthCompletionsCalculator {

    private WaterMonthCompletionsCalculator() {
    }

    public static final class Request extends CalculatorRequest {
        public Request(YearMonth month) {
            super(new WaterGoalCompletionsStatistics.WaterGoalCompletionsRequest(month));
        }
    }
}
