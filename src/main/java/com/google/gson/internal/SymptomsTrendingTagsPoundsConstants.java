package com.google.gson.internal;

import android.content.Context;

import java.util.Locale;

import anonymization.Supplier;
import app.model2.Unit;
import app.stats.JunkFoodGoalProvider;
import app.store.MoodItemType;
import net.dordaren.R;

/**
 * Constant parts of three enums, in one class:
 * <ul>
 * <li>StatsDetailType.STATS_DETAIL_TRENDING_TAGS: supplies its loader, JunkFoodGoalProvider;</li>
 * <li>MoodItemType.SYMPTOMS: its description;</li>
 * <li>Unit.POUNDS: formats values with one decimal, like the other weight units.</li>
 * </ul>
 */
public final class SymptomsTrendingTagsPoundsConstants implements Supplier, MoodItemType.TitleResProvider, Unit.Formatter {
    @Override
    public Object get() {
        return new JunkFoodGoalProvider();
    }

    @Override
    public int getTitleResId() {
        return R.string.store_item_symptoms_description;
    }

    @Override
    public String format(Context context, Locale locale, Unit unit, float value, boolean withAbbreviation) {
        return Unit.formatDecimals(context, locale, unit, value, withAbbreviation, 1);
    }
}
