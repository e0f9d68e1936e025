package app.stats;

import java.time.LocalDate;

import app.core2.ReminderSettingsView;
import app.di2.Modules;
import net.dordaren.data.entities.DateRange;

/**
 * Receives the date range of a drinks overview and loads the water goal again, after which
 * MultiStepCallback loads the drink entries of the range and builds the chart state.
 */
public final class RangeCallback {
    public final DrinkStatsCallback3 owner;

    public RangeCallback(DrinkStatsCallback3 owner) {
        this.owner = owner;
    }

    public final void onRange(LocalDate from, LocalDate to) {
        Modules.get(ReminderSettingsView.class).loadEntries(new MultiStepCallback(this.owner.stats, new DateRange(from, to), this.owner.logger));
    }
}
