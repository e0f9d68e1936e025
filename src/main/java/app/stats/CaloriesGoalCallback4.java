/*
 * Handles the loaded calories goal: with a goal it goes on to load the goal start date, and
 * without one it reports zero counts straight to the waiting listener.
 */
package app.stats;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.core2.GoalsRepository;
import app.di2.Modules;
import net.dordaren.data.entities.goals.data.CaloriesGoalData;

public final class CaloriesGoalCallback4 implements ResultListener {

    public final StatsResultBase owner;
    public final LocalDate date;
    public final ResultListener callback;

    public CaloriesGoalCallback4(StatsResultBase statsResultBase, LocalDate localDate, ResultListener counts) {
        this.owner = statsResultBase;
        this.date = localDate;
        this.callback = counts;
    }

    @Override
    public final void onResult(Object obj) {
        CaloriesGoalData caloriesGoalData = (CaloriesGoalData) obj;
        if (caloriesGoalData != null) {
            this.owner.getClass();
            // CaloriesGoalCallback3 receives this object and the goal data, so the later step can
            // reach owner, date and callback.
            Modules.get(GoalsRepository.class).loadStartDate(new CaloriesGoalCallback3(this, caloriesGoalData));
            return;
        }
        // No goal means both counts are zero and the start-date load is skipped.
        StatsResultBase.Counts counts = new StatsResultBase.Counts(0, 0);
        ResultListener callback = this.callback;
        callback.onResult(counts);
    }
}
