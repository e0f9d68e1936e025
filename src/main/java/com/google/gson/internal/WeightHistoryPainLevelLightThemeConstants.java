package com.google.gson.internal;

import androidx.appcompat.app.AppCompatDelegate;

import anonymization.Supplier;
import app.model2.AppThemeMode;
import app.stats.WeightGoalHistoryStats;
import app.store.MoodItemType;
import net.dordaren.R;

/**
 * Constant parts of three enums, in one class:
 * <ul>
 * <li>StatsDetailType.WEIGHT_GOAL_HISTORY: supplies its loader, WeightGoalHistoryStats;</li>
 * <li>MoodItemType.PAIN_LEVEL: its description;</li>
 * <li>AppThemeMode.LIGHT: the night mode it stands for, always off.</li>
 * </ul>
 */
public final class WeightHistoryPainLevelLightThemeConstants implements Supplier, MoodItemType.TitleResProvider, AppThemeMode.LabelProvider {
    @Override
    public Object get() {
        return new WeightGoalHistoryStats();
    }

    @Override
    public int getTitleResId() {
        return R.string.store_item_pain_level_description;
    }

    @Override
    public int getLabel() {
        return AppCompatDelegate.MODE_NIGHT_NO;
    }
}
