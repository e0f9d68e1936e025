package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.ReminderSettingsView;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import app.stats2.StatsFilter;

/**
 * Drinks overview for one date and filter. The date and filter are also passed to the base request
 * as its arguments.
 */
public final class DrinksOverviewLoader extends StatsDetailsLoaderBase {

    public static final class DrinksOverviewRequest extends StatsRequest {
        public final LocalDate date;
        public final StatsFilter filter;

        public DrinksOverviewRequest(LocalDate localDate, StatsFilter statsFilter) {
            super(StatsDetailType.STATS_OVERVIEW_DRINKS, localDate, statsFilter);
            this.date = localDate;
            this.filter = statsFilter;
        }
    }

    @Override
    public final void load(StatsRequest statsRequest, StatsRequestCallback statsRequestCallback) {
        DrinksOverviewRequest drinksOverviewRequest = (DrinksOverviewRequest) statsRequest;
        // The load continues in DrinkNameListener, which holds the request and the callback.
        Modules.get(ReminderSettingsView.class).loadEntries(new DrinkNameListener(this, drinksOverviewRequest, statsRequestCallback));
    }

    @Override
    public final StatsValue createPreview(Context context, StatsRequest statsRequest) {
        DrinksOverviewRequest drinksOverviewRequest = (DrinksOverviewRequest) statsRequest;
        // The preview ignores the request and always returns the shared sample data.
        return StatsDetailsLoaderBase.sampleData();
    }
}
