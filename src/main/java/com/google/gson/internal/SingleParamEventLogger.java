package com.google.gson.internal;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import anonymization.Supplier;
import app.analytics.ErrorReporter;
import app.model2.Unit;
import app.stats.DrinkCaloriesLoader;
import app.store.MoodItemType;
import net.dordaren.R;

/**
 * Logs analytics events that carry a single parameter; the class also holds constant parts of
 * three enums (kind picks the constant).
 * <ul>
 * <li>4: MoodItemType.PRICE, its description;</li>
 * <li>5: StatsDetailType.DRINK_CALORIES_HISTORY, supplies its loader, DrinkCaloriesLoader;</li>
 * <li>6: Unit.GRAM, formats whole grams.</li>
 * </ul>
 */
public final class SingleParamEventLogger implements MoodItemType.TitleResProvider, Supplier, Unit.Formatter {
    public final int kind;

    public SingleParamEventLogger(int kind) {
        this.kind = kind;
    }

    /** Logs the event with one String parameter, for example ("source", "onboarding", event). */
    public static void log(String key, String value, String event) {
        Bundle params = new Bundle();
        params.putString(key, value);
        ErrorReporter.logEvent(params, event);
    }

    @Override
    public int getTitleResId() {
        return R.string.store_item_price_description;
    }

    @Override
    public Object get() {
        return new DrinkCaloriesLoader();
    }

    @Override
    public String format(Context context, Locale locale, Unit unit, float value, boolean withAbbreviation) {
        return Unit.formatDecimals(context, locale, unit, value, withAbbreviation, 0);
    }
}
