/*
 * Loads one day's drink log. loadDrinks sends a DrinkWaterGoalStats request for the date through
 * AsyncRequestPresenter, and a DrinkLogLoader handles the reply. The loader holds this presenter,
 * the date, the activity and the listener. DrinkService is the only declared dependency.
 */
package app.callbacks;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import net.dordaren.view.activities.DrinksLogActivity;

import app.base.BaseController;
import app.base.Presenter;
import app.di2.Modules;
import app.listeners.DrinksLogResultListener;
import app.core2.AsyncRequestPresenter;
import app.core2.DrinkService;
import app.stats.DrinkWaterGoalStats;

public class DrinksLogPresenter extends BaseController implements DrinksLogView {
    @Override
    public final List<Presenter> getDependencies() {
        return Collections.singletonList(Modules.get(DrinkService.class));
    }

    @Override
    public final void loadDrinks(DrinksLogActivity activity, LocalDate date, DrinksLogResultListener listener) {
        AsyncRequestPresenter requestManager = Modules.get(AsyncRequestPresenter.class);
        requestManager.sendRequestWithCallback(
                new DrinkWaterGoalStats.Request(date),
                new DrinkLogLoader(
                        this,
                        date,
                        activity,
                        listener));
    }
}
