package com.google.android.gms.internal.measurement;

import android.content.Context;

import java.util.Locale;

import anonymization.Supplier;
import app.model2.Unit;
import app.stats.WeeklyDistributionLoader;
import app.store.MoodItemType;
import net.dordaren.R;

/**
 * Constant parts of three enums, in one class; kind picks the constant:
 * <ul>
 * <li>2: MoodItemType.COFFEE_DRINKS, its description;</li>
 * <li>4: StatsDetailType.CALORIES_WEEKLY_DISTRIBUTION, supplies its loader,
 * WeeklyDistributionLoader;</li>
 * <li>5: Unit.HOUR, formats hours with one decimal.</li>
 * </ul>
 */
public final class CoffeeDrinksCaloriesHourConstants implements MoodItemType.TitleResProvider, Supplier, Unit.Formatter {
    public final int kind;

    public CoffeeDrinksCaloriesHourConstants(int kind) {
        this.kind = kind;
    }

    @Override
    public int getTitleResId() {
        return R.string.store_item_coffee_drinks_description;
    }

    @Override
    public Object get() {
        return new WeeklyDistributionLoader();
    }

    @Override
    public String format(Context context, Locale locale, Unit unit, float value, boolean withAbbreviation) {
        return Unit.formatDecimals(context, locale, unit, value, withAbbreviation, 1);
    }
}
