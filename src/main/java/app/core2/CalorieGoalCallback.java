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
        // The overview of the day: count is the streak, average the share of the goal reached.
        DayStatsLoader.DayStatsResult streakInfo = (DayStatsLoader.DayStatsResult) obj;
        // The target is formatted with the unit this module returns from getEnergyUnit. The
        // label below checks that same unit.
        Unit energyUnit = Modules.get(UnitsModule.class).getEnergyUnit();
        CaloriesGoalData calorieGoalData = this.goalData;
        String stringWithUnitsFormatted = energyUnit.formatWithUnit(calorieGoalData.getGoal().getTargetValue(), this.owner.context, LocaleUtils.getLocale());
        float f = streakInfo.average;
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
        goalItemBuilder.bottomColor = context.getColor(calorieGoalData.getColor().colorRes);
        goalItemBuilder.topColor = context.getColor(calorieGoalData.getColor().secondaryColorRes);
        goalItemBuilder.iconId = IconCatalog.getIconResource(6);
        // While losing weight the goal is a daily limit, so it shows as a negative goal.
        goalItemBuilder.positive = !z;
        // The percent is clamped to 0..100 and rounded, so 0.456 shows 46 and 1.3 shows 100. Any
        // negative percent shows a full 100.
        goalItemBuilder.progress = f >= 0.0f ? Math.round(Math.min(100.0f, Math.max(0.0f, f * 100.0f))) : 100;

        Unit selectedUnit = Modules.get(UnitsModule.class).getEnergyUnit();
        // The name is kilocalories only when the unit equals KILO_CALORIES. Every other unit gets
        // the kilojoules name.
        goalItemBuilder.name = context.getString(Unit.KILO_CALORIES.equals(selectedUnit) ? R.string.number_scale_calories : R.string.kilojoules);
        goalItemBuilder.description = context.getString(R.string.streak) + ": " + streakInfo.count;
        goalItemBuilder.label = context.getString(z ? R.string.value_a_day_or_less : R.string.value_a_day_or_more, stringWithUnitsFormatted);
        goalItemBuilder.goalId = goal.getId();
        caloriesOverviewCallback.callback.onResult(goalItemBuilder.build());
    }
}
