/*
 * Serves the calories goal screen through shared modules from Modules. The goal-set flag comes
 * from TimeSettings and goals load through TagGroupGoalPresenter. The daily detail is requested
 * through AsyncRequestPresenter and shaped for the screen by CaloriesGoalResultCallback.
 */
package app.callbacks;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import net.dordaren.view.activities.CaloriesGoalDetailActivity;

import app.base.BaseController;
import app.base.Presenter;
import app.core2.AsyncRequestPresenter;
import app.core2.TagGroupGoalPresenter;
import app.core2.TimeSettings;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.listeners.CaloriesGoalDetailResultListener;
import app.listeners.ResultHandler;
import app.stats.DateStatsLoader;
import app.stats.StatsDetailType;
import app.util2.ThemeColors;

public class CaloriesGoalPresenter extends BaseController implements CaloriesGoalView {

    @Override
    public final boolean isCaloriesGoalSet() {
        return Modules.get(TimeSettings.class).isEnabled();
    }

    @Override
    public final void setGoal(CaloriesGoalDetailResultListener caloriesGoalDetailResultListener) {
        Modules.get(TagGroupGoalPresenter.class).loadGoals(caloriesGoalDetailResultListener);
    }

    @Override
    public final void openGoalDetail(CaloriesGoalDetailActivity activity, LocalDate date, ThemeColors themeColors, ResultHandler resultHandler) {
        AsyncRequestPresenter requestPresenter = Modules.get(AsyncRequestPresenter.class);
        // The date goes both into the argument array and into the request's date field; the result
        // becomes a TotalsModel handed to resultHandler.
        DateStatsLoader.DateRequest request = new DateStatsLoader.DateRequest(
                StatsDetailType.CALORIES_GOAL_DAILY, new Object[]{date});
        request.date = date;
        requestPresenter.sendRequest(request, new CaloriesGoalResultCallback(this,
                activity, themeColors, resultHandler));
    }

    @Override
    public final List<Presenter> getDependencies() {
        // Declares the units and time settings modules that this presenter reads.
        return Arrays.asList(new Presenter[]{Modules.get(UnitsModule.class), Modules.get(TimeSettings.class)});
    }

}
