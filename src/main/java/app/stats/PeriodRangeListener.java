/*
 * Turns a from/to pair into the current date range and works out a previous range of equal length
 * for the three fixed-length periods. It then starts the weight stats load with both ranges and
 * the request's start date.
 */
package app.stats;

import app.core2.StatsRequestCallback;

import java.time.LocalDate;

import net.dordaren.data.entities.DateRange;

import app.callback.PairConsumer;
import app.core2.WeightService;
import app.di2.Modules;
import app.stats2.StatsPeriod;

public final class PeriodRangeListener implements PairConsumer {
    public final WeightOverviewStats stateHolder;
    public final WeightOverviewStats.WeightOverviewRequest periodState;
    public final StatsRequestCallback listener;

    public PeriodRangeListener(WeightOverviewStats stateHolder, WeightOverviewStats.WeightOverviewRequest periodState, StatsRequestCallback listener) {
        this.stateHolder = stateHolder;
        this.periodState = periodState;
        this.listener = listener;
    }

    @Override
    public final void accept(Object first, Object second) {
        LocalDate from = (LocalDate) first;
        LocalDate to = (LocalDate) second;
        DateRange range = new DateRange(from, to);
        WeightOverviewStats.WeightOverviewRequest request = periodState;
        LocalDate today = request.startDate;
        StatsPeriod period = request.period;
        // All-time leaves previousRange null; any period other than the three fixed ones is logged
        // and also leaves it null.
        DateRange previousRange = null;
        if (!StatsPeriod.ALL_TIME.equals(period)) {
            if (!StatsPeriod.LAST_SEVEN_DAYS.equals(period) && !StatsPeriod.LAST_THIRTY_DAYS.equals(period)
                    && !StatsPeriod.LAST_NINETY_DAYS.equals(period)) {
                com.google.gson.internal.ErrorLogger.log("Unexpected period detected. Should not happen!");
            } else {
                // Preceding period of the same length.
                LocalDate previousEnd = today.minusDays(period.days);
                // Example: for seven days and a start date on the 15th, the previous end is the
                // 8th and the previous start the 2nd, seven days inclusive.
                LocalDate previousStart = previousEnd.minusDays(period.days - 1);
                previousRange = new DateRange(previousStart, previousEnd);
            }
        }
        LocalDate requestDate = request.startDate;
        Modules.get(WeightService.class).loadWeightStats(new ObjectiveResultCallback(stateHolder, range, previousRange, true, requestDate, listener));
    }
}
