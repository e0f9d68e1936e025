package charts;

import android.content.Context;

import java.util.Locale;

import app.model2.Unit;
import app.store.MoodItemType;
import net.dordaren.R;

/**
 * The volume formatter of Unit.MILLILITER_OR_LITER (kind 5): a volume below one liter is shown in
 * milliliters, a larger one in liters with one decimal. It is also the description of the activity
 * level store item (kind 2).
 */
public final class ChartFactory implements Unit.Formatter, MoodItemType.TitleResProvider {
    public final int kind;

    public ChartFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public String format(Context context, Locale locale, Unit unit, float value, boolean withAbbreviation) {
        if (value < 1000f) {
            return Unit.formatRounded(context, locale, Unit.MILLILITER, value, withAbbreviation);
        }
        return Unit.formatDecimals(context, locale, Unit.LITER, value / 1000f, withAbbreviation, 1);
    }

    /** The description of the activity level store item (MoodItemType.ACTIVITY_LEVEL, kind 2). */
    @Override
    public int getTitleResId() {
        return R.string.store_item_activity_level_description;
    }
}
