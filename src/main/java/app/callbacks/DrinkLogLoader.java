/*
 * Receives the water goal statistics for one date, then requests that date's drink entries from
 * DrinkService, so that DrinkListResultHandler can build the list from both. That handler reads
 * the date, activity and callback fields.
 */
package app.callbacks;

import java.time.LocalDate;

import app.callback.TaskCallback;
import app.core2.DrinkService;
import app.di2.Modules;
import app.listeners.DrinksLogResultListener;
import app.stats.DrinkWaterGoalStats;
import app.stats.StatsValue;
import app.ui4.ListBinder2;
import net.dordaren.view.activities.DrinksLogActivity;

public final class DrinkLogLoader implements TaskCallback {

    public final LocalDate date;
    public final DrinksLogActivity activity;
    public final DrinksLogResultListener callback;

    public DrinkLogLoader(DrinksLogPresenter presenter, LocalDate date, DrinksLogActivity activity, DrinksLogResultListener callback) {
        this.date = date;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(StatsValue value) {
        DrinkWaterGoalStats.WaterGoal waterGoal = (DrinkWaterGoalStats.WaterGoal) value;
        DrinkService drinkService = Modules.get(DrinkService.class);
        DrinkListResultHandler resultHandler = new DrinkListResultHandler(this, waterGoal);
        // The water goal travels inside the handler, so the summary is built from it only after
        // the drinks have arrived.
        drinkService.getEntriesOn(date, resultHandler);
    }

    @Override
    public final void onStart() {
        // onStart and onFinish each push the empty list model to the callback; only onSuccess
        // leads to a filled list, which the handler delivers later.
        callback.onResult(ListBinder2.ListModel.EMPTY);
    }

    @Override
    public final void onFinish() {
        callback.onResult(ListBinder2.ListModel.EMPTY);
    }
}
