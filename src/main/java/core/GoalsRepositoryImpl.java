package core;

import android.content.Context;

import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.BaseController;
import app.base.Presenter;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.core2.GoalsRepository;
import app.core2.GoalsService;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.goals.GoalObjective;
import app.model2.Unit;
import app.store.AiMealType;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalConfiguration;
import net.dordaren.data.entities.goals.configurations.CalorieGoalConfiguration;
import net.dordaren.data.entities.goals.data.CaloriesGoalData;

/**
 * The calories goal: its target, and the calories logged per day on the calories number scale,
 * all read through the data module. Changes of the data module are passed on to this module's
 * observers.
 */
public class GoalsRepositoryImpl extends BaseController implements GoalsRepository {
    /**
     * The lowest and highest daily target the picker offers, in kilocalories.
     */
    public static final int MIN_TARGET_KCAL = 500;
    public static final int MAX_TARGET_KCAL = 10000;

    /**
     * The target the picker starts at when there is no calories goal yet, in kilocalories.
     */
    public static final int DEFAULT_TARGET_KCAL = 2000;

    /**
     * Told whenever the calories goal is saved.
     */
    public Refreshable goalListener;

    @Override
    public List<Presenter> getDependencies() {
        return Collections.singletonList(goalRepository());
    }

    @Override
    public void registerListener(Refreshable listener) {
        this.goalListener = listener;
    }

    /**
     * Saves the daily target, in kilocalories. Without a calories goal a new one starts today,
     * counted as losing weight unless the active weight goal is to gain weight.
     */
    @Override
    public void updateGoalValue(Context context, float value, Refreshable refreshable) {
        goalRepository().loadGoals(goals -> {
            Goal caloriesGoal = activeCaloriesGoal(goals);
            Goal goal;
            if (caloriesGoal != null) {
                goal = caloriesGoal.withTargetValue(value);
            } else {
                boolean losingWeight = true;
                for (Goal other : goals) {
                    if (other.isActive() && GoalObjective.GAIN_WEIGHT.equals(other.getObjective())) {
                        losingWeight = false;
                    }
                }
                goal = new Goal(GoalObjective.CALORIES, 0.0f, value, 0.0f, 1, LocalDate.now(), GoalConfiguration.CALORIES, new CalorieGoalConfiguration(losingWeight));
            }
            goalRepository().saveGoal(goal, () -> {
                if (goalListener != null) {
                    goalListener.refresh();
                }
                refreshable.refresh();
            });
        });
    }

    /**
     * The calories logged on each day of the range; a day without entries counts 0. An open range
     * (LocalDate.MIN to LocalDate.MAX, all days) holds only the days with entries.
     */
    @Override
    public void loadDailyValues(DateRange dateRange, ResultListener<Map<LocalDate, Float>> resultListener) {
        loadNumberScale(scale -> goalRepository().getDayEntriesBetween(dateRange.getFrom(), dateRange.getTo(), entries -> {
            Map<LocalDate, Float> values = new HashMap<>();
            boolean open = LocalDate.MIN.equals(dateRange.getFrom()) || LocalDate.MAX.equals(dateRange.getTo());
            for (LocalDate day = dateRange.getFrom(); !open && !day.isAfter(dateRange.getTo()); day = day.plusDays(1)) {
                values.put(day, 0.0f);
            }
            if (scale != null) {
                for (DayEntry entry : entries) {
                    LocalDate day = entry.getLocalDate();
                    if (open || values.containsKey(day)) {
                        values.put(day, values.getOrDefault(day, 0.0f) + caloriesOf(entry, scale));
                    }
                }
            }
            resultListener.onResult(values);
        }));
    }

    @Override
    public void loadValueForDate(LocalDate localDate, ResultListener<Float> resultListener) {
        loadDailyValues(new DateRange(localDate, localDate), values -> resultListener.onResult(values.get(localDate)));
    }

    /**
     * The day the calories goal started, or null without a goal.
     */
    @Override
    public void loadStartDate(ResultListener<LocalDate> resultListener) {
        loadGoal(goal -> resultListener.onResult(goal == null ? null : goal.getStartDate()));
    }

    /**
     * The active calories goal, or null.
     */
    @Override
    public void loadGoal(ResultListener<Goal> resultListener) {
        goalRepository().loadGoals(goals -> resultListener.onResult(activeCaloriesGoal(goals)));
    }

    /**
     * The number scale made from the predefined calories scale, or null.
     */
    @Override
    public void loadNumberScale(ResultListener<NumberScale> resultListener) {
        goalRepository().loadEntities(NumberScale.class, scales -> {
            NumberScale calories = null;
            for (NumberScale scale : scales) {
                if (AiMealType.CALORIES.equals(scale.getPredefinedFormEntity())) {
                    calories = scale;
                }
            }
            resultListener.onResult(calories);
        });
    }

    /**
     * The calories goal with its scale, or null when either is missing.
     */
    @Override
    public void loadCaloriesGoalData(ResultListener<CaloriesGoalData> resultListener) {
        loadGoal(goal -> loadNumberScale(scale -> resultListener.onResult(goal != null && scale != null ? new CaloriesGoalData(goal, scale) : null)));
    }

    /**
     * Hands the listener the range and the current value of the daily target picker, in the
     * energy unit the user chose.
     */
    @Override
    public void setDayChangeListener(DayChangeListener listener) {
        Unit unit = Modules.get(UnitsModule.class).getEnergyUnit();
        loadGoal(goal -> {
            float target = goal != null ? goal.getTargetValue() : DEFAULT_TARGET_KCAL;
            listener.onDayChanged(Math.round(MIN_TARGET_KCAL / unit.factor), Math.round(MAX_TARGET_KCAL / unit.factor), Math.round(target / unit.factor), unit);
        });
    }

    /**
     * Deletes the active calories goal, with its reminders and success weeks, through the goals
     * service; then the goal listener and the callback are told. Without a calories goal only the
     * callback runs.
     */
    @Override
    public void delete(Refreshable refreshable) {
        loadGoal(goal -> {
            if (goal == null) {
                refreshable.refresh();
                return;
            }
            Modules.get(GoalsService.class).deleteGoals(Collections.singletonList(goal), () -> {
                if (goalListener != null) {
                    goalListener.refresh();
                }
                refreshable.refresh();
            });
        });
    }

    /**
     * The active calories goal among the goals, the one created last when there are several.
     */
    public static Goal activeCaloriesGoal(List<Goal> goals) {
        Goal found = null;
        for (Goal goal : goals) {
            if (goal.isActive() && goal.isCaloriesGoal() && (found == null || goal.getCreatedAt().isAfter(found.getCreatedAt()))) {
                found = goal;
            }
        }
        return found;
    }

    /**
     * The calories the entry logs on the scale, 0 when it logs none.
     */
    public static float caloriesOf(DayEntry entry, NumberScale scale) {
        NumberScaleValue value = entry.getFormValueByUniqueId(scale.getUniqueId());
        if (value == null || value.isEmpty() || value.getValue() == null) {
            return 0.0f;
        }
        return value.getValue();
    }
}
