/*
 * Supplies a new water-goal streak object and a display name chosen by kind: kind 0 names the
 * be-active object, and every other kind names a seven-day period.
 */
package app.store;

import android.content.Context;

import app.callback.Nameable;
import anonymization.Supplier;
import app.stats2.StatsPeriod;
import app.stats.WaterGoalDetailStreak;

import net.dordaren.R;

public final class BeActiveItem implements Nameable, Supplier, StatsPeriod.LabelProvider {
    // Selects which of the combined implementations this instance stands for.
    public final int kind;

    public BeActiveItem(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new WaterGoalDetailStreak();
    }

    @Override
    public String getName(Context context) {
        switch (kind) {
            case 0:
                return context.getString(R.string.object_be_active);
            default:
                // For example, kind 3 looks up the days plural for quantity 7 and passes 7 as the
                // format argument.
                return context.getResources().getQuantityString(R.plurals.days, 7, 7);
        }
    }
}
