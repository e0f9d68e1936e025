/*
 * Receives goal progress and, when it is above goal, works out the date range for a drinks
 * overview request and passes it to a RangeCallback built around this object. For ALL_TIME it
 * first asks DrinkService for the last drink entry, so that range arrives asynchronously through
 * LastMonthDatesCallback. Other periods are computed at once. When progress is not above goal, an
 * error goes to the request callback and no range is produced.
 */
package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.di2.Modules;
import app.core2.DrinkService;
import app.core2.StatsRequestCallback;
import net.dordaren.data.entities.GoalProgress;
import app.stats2.StatsPeriod;

public final class DrinkStatsCallback3 implements ResultListener {
    public final DrinksOverviewLoader stats;
    public final DrinksOverviewLoader.DrinksOverviewRequest request;
    public final StatsRequestCallback logger;

    public DrinkStatsCallback3(DrinksOverviewLoader stats, DrinksOverviewLoader.DrinksOverviewRequest request, StatsRequestCallback logger) {
        this.stats = stats;
        this.request = request;
        this.logger = logger;
    }

    @Override
    public void onResult(Object obj) {
        boolean isEnabled = ((GoalProgress) obj).isAboveGoal;

        if (isEnabled) {
            LocalDate date = request.date;
            StatsPeriod filter = request.filter;
            RangeCallback callback = new RangeCallback(this);

            // Example for the else branch: a 7-day period and date D give D-6 through D, which is
            // seven days inclusive.
            if (StatsPeriod.ALL_TIME.equals(filter)) {
                // For ALL_TIME the start date comes from a stored drink entry
                Modules.get(DrinkService.class).getLastDrinkEntry(
                        new LastMonthDatesCallback(callback, date)
                );
            } else {
                // In other filter periods, start date is relative to the selected date
                callback.onRange(date.minusDays(filter.days - 1), date);
            }

        } else {
            logger.onError("Water tracking is not enabled, but stats are being calculated. Suspicious!");
        }
    }
}
