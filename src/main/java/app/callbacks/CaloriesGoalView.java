/*
 * Presenter contract for the calories goal: opening its detail screen for a date, reporting
 * whether a goal is set, and setting the goal through a detail listener.
 */
package app.callbacks;

import java.time.LocalDate;

import app.listeners.CaloriesGoalDetailResultListener;
import app.listeners.ResultHandler;
import app.base.Presenter;
import app.util2.ThemeColors;
import net.dordaren.view.activities.CaloriesGoalDetailActivity;

public interface CaloriesGoalView extends Presenter {

    public void openGoalDetail(CaloriesGoalDetailActivity activity, LocalDate date, ThemeColors colors, ResultHandler callback);
    public boolean isCaloriesGoalSet();
    public void setGoal(CaloriesGoalDetailResultListener detail);

}
