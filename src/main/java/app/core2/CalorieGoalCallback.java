package app.core2;

import android.content.Context;

import app.callback.ResultListener;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.model2.Unit;
import app.stats.DayStatsLoader;
import app.ui3.GoalsAdapter;
import app.util2.LocaleUtils;

import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.configurations.CalorieGoalConfiguration;
import net.dordaren.data.entities.goals.data.CaloriesGoalData;

public final class CalorieGoalCallback implements ResultListener {
    public final CaloriesGoalData goalData;
    public final CaloriesOverviewCallback owner;

    public CalorieGoalCallback(CaloriesOverviewCallback caloriesOverviewCallback, CaloriesGoalData caloriesGoalData) {
        this.owner = caloriesOverviewCallback;
        this.goalData = caloriesGoalData;
    }

    @Override
    public final void onResult(Object obj) {
        DayStatsLoader.StreakInfo streakInfo = (DayStatsLoader.StreakInfo) obj;
        // The target is formatted with the unit this module returns from getTemperatureUnit. The
        // label below checks that same unit.
        Unit temperatureUnit = Modules.get(UnitsModule.class).getTemperatureUnit();
        CaloriesGoalData calorieGoalData = this.goalData;
        String stringWithUnitsFormatted = temperatureUnit.formatWithUnit(calorieGoalData.getGoal().getTargetValue(), this.owner.context, LocaleUtils.getLocale());
        float f = streakInfo.percent;
        CaloriesOverviewCallback caloriesOverviewCallback = this.owner;
        Goal goal = calorieGoalData.getGoal();
        CalorieGoalConfiguration calorieGoalConfiguration = goal.getCalorieGoalConfiguration();
        // The goal counts as losing weight unless a configuration exists and says otherwise. With
        // no configuration the description reads "or less".
        boolean z = true;
        if (calorieGoalConfiguration != null && !goal.getCalorieGoalConfiguration().isLosingWeight()) {
            z = false;
        }
        Context context = caloriesOverviewCallback.context;
        GoalsAdapter.GoalItem.GoalItemBuilder goalItemBuilder = new GoalsAdapter.GoalItem.GoalItemBuilder();
        goalItemBuilder.primaryColor = context.getColor(calorieGoalData.getColor().colorRes);
        goalItemBuilder.secondaryColor = context.getColor(calorieGoalData.getColor().secondaryColorRes);
        goalItemBuilder.iconResId = IconCatalog.getIconResource(6);
        // A negative percent marks progress as invalid only for losing-weight goals. Other goals
        // always report valid progress.
        goalItemBuilder.isProgressValid = !z || f >= 0.0f;
        // The percent is clamped to 0..100 and rounded, so 0.456 shows 46 and 1.3 shows 100. Any
        // negative percent shows a full 100.
        goalItemBuilder.progressPercent = f >= 0.0f ? Math.round(Math.min(100.0f, Math.max(0.0f, f * 100.0f))) : 100;

        Unit selectedUnit = Modules.get(UnitsModule.class).getTemperatureUnit();
        // The label is kilocalories only when the unit equals KILO_CALORIES. Every other unit gets
        // the kilojoules label.
        goalItemBuilder.unitLabel = context.getString(Unit.KILO_CALORIES.equals(selectedUnit) ? R.string.number_scale_calories : R.string.kilojoules);
        goalItemBuilder.streakText = context.getString(R.string.streak) + ": " + streakInfo.streak;
        goalItemBuilder.description = context.getString(z ? R.string.value_a_day_or_less : R.string.value_a_day_or_more, stringWithUnitsFormatted);
        goalItemBuilder.id = goal.getId();
        caloriesOverviewCallback.callback.onResult(goalItemBuilder.build());
    }
}
