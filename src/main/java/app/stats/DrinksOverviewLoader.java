/*
 * Loads the drinks overview for a date and a period. load casts the request and starts loading
 * entries, and DrinkStatsCallback3 carries out the rest. createState returns StatsPreviewData's
 * sample state without reading the request.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.ReminderSettingsView;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import app.stats2.StatsPeriod;

public final class DrinksOverviewLoader extends StatsPreviewData {

    public static final class DrinksOverviewRequest extends StatsRequest {
        public final LocalDate date;
        public final StatsPeriod filter;

        /**
         * The date and filter go to the base request with the STATS_OVERVIEW_DRINKS type and are
         * also kept here as typed fields.
         */
        public DrinksOverviewRequest(LocalDate localDate, StatsPeriod statsFilter) {
            super(StatsDetailType.STATS_OVERVIEW_DRINKS, localDate, statsFilter);
            this.date = localDate;
            this.filter = statsFilter;
        }
    }

    @Override
    public final void load(StatsRequest statsRequest, StatsRequestCallback statsRequestCallback) {
        DrinksOverviewRequest drinksOverviewRequest = (DrinksOverviewRequest) statsRequest;
        // The load continues in DrinkStatsCallback3, which holds the request and the callback.
        Modules.get(ReminderSettingsView.class).loadEntries(new DrinkStatsCallback3(this, drinksOverviewRequest, statsRequestCallback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest statsRequest) {
        // The cast still fails with ClassCastException for any other request type.
        DrinksOverviewRequest drinksOverviewRequest = (DrinksOverviewRequest) statsRequest;
        return StatsPreviewData.sample();
    }
}
