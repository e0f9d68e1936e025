package com.google.gson.internal;

import androidx.appcompat.app.AppCompatDelegate;

import anonymization.Supplier;
import app.model2.AppThemeMode;
import app.stats.DateStatsLoader;
import app.store.MoodItemType;
import net.dordaren.R;

/**
 * Constant parts of three enums, in one class:
 * <ul>
 * <li>StatsDetailType.CALORIES_GOAL_DAILY: supplies its loader, DateStatsLoader;</li>
 * <li>MoodItemType.HUNGER: its description;</li>
 * <li>AppThemeMode.BATTERY_SAVER: the night mode it stands for, dark while saving battery.</li>
 * </ul>
 */
public final class CaloriesDailyHungerBatteryThemeConstants implements Supplier, MoodItemType.TitleResProvider, AppThemeMode.LabelProvider {
    @Override
    public Object get() {
        return new DateStatsLoader();
    }

    @Override
    public int getTitleResId() {
        return R.string.store_item_hunger_description;
    }

    @Override
    public int getLabel() {
        return AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY;
    }
}
