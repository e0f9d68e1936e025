package com.google.gson.internal;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Locale;

import anonymization.Supplier;
import app.model2.Unit;
import app.stats.TagStatsProvider;
import app.store.MoodItemType;
import net.dordaren.R;

/**
 * Constant parts of three enums, in one class; kind picks the constant:
 * <ul>
 * <li>3: MoodItemType.FOOD_ALLERGIES, its description;</li>
 * <li>4: StatsDetailType.STATS_DETAIL_TAG_LIST, supplies its loader, TagStatsProvider;</li>
 * <li>5: Unit.HOURS_COLON_MINUTES, formats minutes as hours:minutes, for example 90 as
 * "1:30".</li>
 * </ul>
 */
public final class FoodAllergiesTagListHoursConstants implements MoodItemType.TitleResProvider, Supplier, Unit.Formatter {
    public final int kind;

    public FoodAllergiesTagListHoursConstants(int kind) {
        this.kind = kind;
    }

    @Override
    public int getTitleResId() {
        return R.string.store_item_food_allergies_description;
    }

    @Override
    public Object get() {
        return new TagStatsProvider();
    }

    /** Digits only, so the pattern needs no locale. */
    @SuppressLint("DefaultLocale")
    @Override
    public String format(Context context, Locale locale, Unit unit, float value, boolean withAbbreviation) {
        int minutes = Math.round(value);
        String text = String.format("%d:%02d", minutes / 60, minutes % 60);
        if (withAbbreviation) {
            return text + " " + context.getString(unit.abbrevRes);
        }
        return text;
    }
}
