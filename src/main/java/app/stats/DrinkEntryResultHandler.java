/*
 * Continues a drink summary load once goal progress is known. Above the goal, it loads all drink
 * entries into a StreakCalculatorCallback. Otherwise it reports an all-zero DrinkCaloriesSummary
 * at once.
 */
package app.stats;

import app.callback.ResultListener;

import java.time.LocalDate;

import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.GoalProgress;

public final class DrinkEntryResultHandler implements ResultListener {

    public final LocalDate date;
    public final boolean flag;
    public final ResultListener callback;

    public DrinkEntryResultHandler(DrinkEntriesLoader parent, LocalDate date, boolean flag, ResultListener callback) {
        this.date = date;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object goalProgressObject) {
        GoalProgress goalProgress = (GoalProgress) goalProgressObject;
        // The zero summary skips the entry load entirely when the goal is not exceeded.
        if (goalProgress.isAboveGoal) {
            RequestHandler.dataRequests().loadEntities(DrinkEntry.class, new StreakCalculatorCallback(this, goalProgress));
        } else {
            this.callback.onResult(new DrinkEntriesLoader.DrinkCaloriesSummary(0, 0, 0));
        }
    }
}
