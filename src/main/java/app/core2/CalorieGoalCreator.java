/*
 * Waits for a GoalProgress2 result, then builds a CALORIES goal from it, from this creator's day
 * entry and from the handler's scale and request. The new goal is handed to the request owner's
 * data service, with a ProgressChartBinding wrapping this creator as the follow-up listener.
 */
package app.core2;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.goals.GoalObjective;
import app.util2.DateFormats;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalConfiguration;
import net.dordaren.data.entities.goals.configurations.CalorieGoalConfiguration;

public final class CalorieGoalCreator implements ResultListener {
    public final DayEntryHandler dataSource;
    public final DayEntry dayEntry;

    public CalorieGoalCreator(DayEntryHandler dayEntryHandler, DayEntry dayEntry2) {
        this.dataSource = dayEntryHandler;
        this.dayEntry = dayEntry2;
    }

    @Override
    public final void onResult(Object obj) {
        GoalProgress2 goalProgress2 = (GoalProgress2) obj;
        DayEntry dayEntry2 = this.dayEntry;
        // With no day entry a null date is passed on, and DateFormats.earliestDate receives only
        // the scale's creation date to compare against.
        LocalDate localDate = dayEntry2 == null ? null : dayEntry2.getLocalDate();
        DayEntryHandler dayEntryHandler = this.dataSource;
        NumberScale scale = dayEntryHandler.scale;
        CaloriesGoalRequest request = dayEntryHandler.request;
        LocalDate earliestDate = DateFormats.earliestDate(localDate, scale.getCreatedAt().toLocalDate());
        Goal goal = goalProgress2.goal;
        // The flag given to CalorieGoalConfiguration stays true when there is no current goal, and
        // turns false only when the goal's objective is GAIN_WEIGHT.
        boolean z = true;
        if (goal != null) {
            if (GoalObjective.GAIN_WEIGHT.equals(goal.getObjective())) {
                z = false;
            }
        }
        // intValue drops any fraction before the value becomes the float target.
        float targetCalories = request.calories.intValue();
        Goal goal2 = new Goal(GoalObjective.CALORIES, 0.0f, targetCalories, 0.0f, 1, earliestDate, GoalConfiguration.CALORIES, new CalorieGoalConfiguration(z));
        request.owner.getDataService().createGoal(goal2, new ProgressChartBinding(this));
    }
}
