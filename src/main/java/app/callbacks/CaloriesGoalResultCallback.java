/*
 * Converts min/max calorie stats into a progress model for the goal detail screen, formats both
 * values in the current energy unit and locale, and passes the result to the stored handler.
 */
package app.callbacks;

import java.util.Locale;

import net.dordaren.view.activities.CaloriesGoalDetailActivity;

import app.callback.ResultListener;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.listeners.ResultHandler;
import app.model2.Unit;
import app.stats.DateStatsLoader;
import app.store.Texts;
import app.ui4.TotalsSection;
import app.util2.LocaleUtils;
import app.util2.ThemeColors;

public final class CaloriesGoalResultCallback implements ResultListener<DateStatsLoader.MinMaxStats> {
    public final ThemeColors themeColors;
    public final CaloriesGoalDetailActivity activity;
    public final ResultHandler callback;

    public CaloriesGoalResultCallback(CaloriesGoalPresenter
                                            presenter, CaloriesGoalDetailActivity activity, ThemeColors themeColors,
                                      ResultHandler callback) {
        this.activity = activity;
        this.themeColors = themeColors;
        this.callback = callback;
    }

    @Override
    public final void onResult(DateStatsLoader.MinMaxStats
                                       stats) {
        Unit unit = Modules.get(UnitsModule.class).getEnergyUnit();
        Locale locale = LocaleUtils.getLocale();
        float maxValue = stats.maxValue;
        float minValue = stats.minValue;
        // This is the ratio of maxValue to minValue, floored at zero; for example, 1800 against
        // 2000 gives 0.9, shown as 90%.
        float current = Math.max(0E+00F, maxValue / minValue);
        // A ratio such as 0.996 would round to 100%; capping it at 0.99 keeps the label at 99%
        // until the ratio reaches 1.
        if (current > 0.99F && current < 1.0F) {
            current = 0.99F;
        }
        // The bar amount stops at 1 while the percentage text does not: 2400 against 2000 shows
        // 120% with a full bar.
        float progress = Math.min(1.0F, current);
        String max = unit.formatWithUnit(stats.maxValue, this.activity, locale);
        String min = unit.formatWithUnit(minValue, this.activity, locale);
        String percent = Math.round(current * 100.0F) + "%";
        StringBuilder builder = Texts.newStringBuilder(max);
        // Non-breaking spaces around the bullet keep the label on one line
        String label = builder.append('\u00a0').append((char) 0x2022).append('\u00a0').append(percent).toString();
        // Both colors come from the theme: the secondary color goes to min and the main color to
        // max.
        int min1 = this.activity.getColor(this.themeColors.secondaryColorRes);
        int max1 = this.activity.getColor(this.themeColors.colorRes);
        TotalsSection.TotalsModel calories = new TotalsSection.TotalsModel(0);
        calories.label = label;
        calories.unit = min;
        calories.amount = progress;
        calories.min = min1;
        calories.max = max1;
        this.callback.onResult(calories);
    }
}
