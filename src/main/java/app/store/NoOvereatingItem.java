/*
 * Supplies an object chosen by kind and one fixed no-overeating name for every kind.
 */
package app.store;

import android.content.Context;

import app.callback.Nameable;
import anonymization.Supplier;
import app.journal.StatsOverviewFragment;
import app.stats.FastingChartLoader;
import app.ui.CurrentWeightOnboardingStep;

import net.dordaren.R;

public final class NoOvereatingItem implements Nameable, Supplier {
    // Selects which of the combined implementations this instance stands for.
    public final int kind;

    public NoOvereatingItem(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kinds 1 and 2 have their own results; every other kind, including 0, gets a new
        // StatsOverviewFragment on each call.
        switch (kind) {
            case 1:
                return new CurrentWeightOnboardingStep();
            case 2:
                return new FastingChartLoader();
            default:
                return new StatsOverviewFragment();
        }
    }

    @Override
    public String getName(Context context) {
        return context.getString(R.string.object_no_overeating);
    }
}
