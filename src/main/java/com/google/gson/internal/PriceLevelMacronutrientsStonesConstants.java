package com.google.gson.internal;

import android.content.Context;

import java.util.Locale;

import anonymization.Supplier;
import app.model2.Unit;
import app.stats.MacronutrientsLoader;
import app.store.MoodItemType;
import net.dordaren.R;

/**
 * Constant parts of three enums, in one class; kind picks the constant:
 * <ul>
 * <li>2: MoodItemType.PRICE_LEVEL, its description;</li>
 * <li>3: StatsDetailType.MACRONUTRIENTS_HISTORY, supplies its loader, MacronutrientsLoader;</li>
 * <li>4: Unit.STONES, formats values with one decimal, like the other weight units.</li>
 * </ul>
 */
public final class PriceLevelMacronutrientsStonesConstants implements MoodItemType.TitleResProvider, Supplier, Unit.Formatter {
    public final int kind;

    public PriceLevelMacronutrientsStonesConstants(int kind) {
        this.kind = kind;
    }

    @Override
    public int getTitleResId() {
        return R.string.store_item_price_level_description;
    }

    @Override
    public Object get() {
        return new MacronutrientsLoader();
    }

    @Override
    public String format(Context context, Locale locale, Unit unit, float value, boolean withAbbreviation) {
        return Unit.formatDecimals(context, locale, unit, value, withAbbreviation, 1);
    }
}
