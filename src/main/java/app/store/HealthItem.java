/*
 * Bundles a fresh monthly trend loader, the health description as its title and a four-week period
 * label.
 */
package app.store;

import android.content.Context;

import counter.CounterFactory;
import anonymization.Supplier;
import app.stats2.StatsPeriod;
import app.stats.MonthlyTrendDataLoader;

import java.util.List;

import net.dordaren.R;

public final class HealthItem implements MoodItemType.TitleResProvider, Supplier, StatsPeriod.LabelProvider,
        CounterFactory {

    @Override
    public int count(List list) {
        throw null;
    }

    @Override
    public Object get() {
        return new MonthlyTrendDataLoader();
    }

    @Override
    public int getTitleResId() {
        return R.string.store_item_health_description;
    }

    @Override
    public String getName(Context context) {
        // Looks up the weeks plural for quantity 4 and passes 4 again as the format argument, so
        // the text shows the number.
        return context.getResources().getQuantityString(R.plurals.weeks, 4, 4);
    }
}
