package com.google.gson.internal;

import androidx.appcompat.app.AppCompatDelegate;

import anonymization.Supplier;
import app.model2.AppThemeMode;
import app.stats.DayStatsLoader;
import app.store.MoodItemType;
import net.dordaren.R;

/**
 * Constant parts of three enums, in one class:
 * <ul>
 * <li>StatsDetailType.CALORIES_GOAL_OVERVIEW: supplies its loader, DayStatsLoader;</li>
 * <li>MoodItemType.CARB_DAY: its description;</li>
 * <li>AppThemeMode.SYSTEM_DEFAULT: the night mode it stands for, following the system.</li>
 * </ul>
 */
public final class CaloriesOverviewCarbDaySystemThemeConstants implements Supplier, MoodItemType.TitleResProvider, AppThemeMode.LabelProvider {
    @Override
    public Object get() {
        return new DayStatsLoader();
    }

    @Override
    public int getTitleResId() {
        return R.string.store_item_carb_day_description;
    }

    @Override
    public int getLabel() {
        return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    }
}
