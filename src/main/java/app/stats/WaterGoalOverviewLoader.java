/*
 * Loads the water goal overview for one date. load fetches entries through ReminderSettingsView
 * and passes them to a DrinkEntryResultHandler built with this loader, the request date and false.
 * Results then go through a CountPairCallback that wraps the caller's callback. createState
 * supplies a zero state that stands until results arrive.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.ReminderSettingsView;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

public final class WaterGoalOverviewLoader extends DrinkEntriesLoader
{
    public static final class WaterGoalOverviewRequest extends StatsRequest
    {
        /**
         * The date is kept apart from the superclass copy so that load can read it after a cast.
         */
        public final LocalDate date;

        public WaterGoalOverviewRequest(LocalDate today)
        {
            super(StatsDetailType.WATER_GOAL_OVERVIEW, today);
            this.date = today;
        }
    }

    public static final class WaterGoalOverviewState implements StatsValue
    {
        public int percent;
        public int count;

        public WaterGoalOverviewState() {
            percent = 0;
            count = 0;
        }

        @Override
        public final boolean isInvalid() {
            // The state is valid only while percent lies in 0..100 and count is not negative, e.g.
            // a percent of 120 is invalid.
            return percent < 0 || percent > 100 || count < 0;
        }

        @Override
        public final boolean isEmpty() {
            // The state is never empty, so a zero state is still shown rather than treated as
            // having no data.
            return false;
        }

        /**
         * This constructor ignores its argument, and both fields keep the default 0, just like the
         * no-argument constructor.
         */
        public WaterGoalOverviewState(int i) {}
    }

    @Override
    public final void load(StatsRequest statsRequest, StatsRequestCallback statsRequestCallback) {
        LocalDate today = ((WaterGoalOverviewRequest) statsRequest).date;
        CountPairCallback callback = new CountPairCallback(statsRequestCallback);

        Modules.get(ReminderSettingsView.class).loadEntries(new DrinkEntryResultHandler(this, today, false, callback));
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest statsRequest) {
        WaterGoalOverviewRequest request = (WaterGoalOverviewRequest) statsRequest;
        return new WaterGoalOverviewState();
    }
}
