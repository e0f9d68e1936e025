/*
 * Names the price number scale by resource id and supplies a new tag-group overview loader
 * whatever the kind; only the display name depends on kind.
 */
package app.store;

import android.content.Context;

import app.callback.Nameable;
import anonymization.Supplier;
import app.stats2.StatsPeriod;
import app.stats.TagGroupOverviewLoader;

import net.dordaren.R;

public final class PriceScaleItem implements AiMealType.NameResProvider, Nameable, Supplier, StatsPeriod.LabelProvider {
    // Selects which of the combined implementations this instance stands for.
    public final int kind;

    public PriceScaleItem(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new TagGroupOverviewLoader();
    }

    @Override
    public int getNameResId() {
        return R.string.number_scale_price;
    }

    @Override
    public String getName(Context context) {
        // Kind 1 names the low-carb day object; every other kind gives the 90-day period label,
        // e.g. kind 0 passes 90 both as the quantity and as the format argument.
        switch (kind) {
            case 1:
                return context.getString(R.string.object_low_carb_day);
            default:
                return context.getResources().getQuantityString(R.plurals.days, 90, 90);
        }
    }
}
