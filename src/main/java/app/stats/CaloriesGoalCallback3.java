/*
 * One step in a chain of listeners. The wrapped CaloriesGoalCallback4 supplies the end date and
 * the listener that gets the final counts. CaloriesRangeCallback, which holds this instance,
 * carries the work on to the background calculation.
 */
package app.stats;

import java.time.LocalDate;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.goals.data.CaloriesGoalData;

import app.callback.ResultListener;
import app.core2.GoalsRepository;
import app.di2.Modules;

/**
 * Given a streak start, loads the daily values from that date to the callback's date. Without one, it
 * reports zero counts.
 */
public final class CaloriesGoalCallback3 implements ResultListener {
    public final CaloriesGoalCallback4 callback;
    public final CaloriesGoalData goal;

    public CaloriesGoalCallback3(CaloriesGoalCallback4 caloriesGoalCallback, CaloriesGoalData goal) {
        this.callback = caloriesGoalCallback;
        this.goal = goal;
    }

    @Override
    public final void onResult(Object obj) {
        LocalDate streakStart = (LocalDate) obj;
        CaloriesGoalCallback4 currentCallback = this.callback;

        // A null start means there is no streak. Example: a start on the 3rd with the callback's
        // date on the 9th loads the daily values for DateRange(3rd, 9th).
        if (streakStart != null) {
            LocalDate streakEnd = currentCallback.date;

            GoalsRepository goalsRepository = Modules.get(GoalsRepository.class);
            DateRange range = new DateRange(streakStart, streakEnd);
            goalsRepository.loadDailyValues(range, new CaloriesRangeCallback(this, streakStart, streakEnd));
            // Returning here keeps the zero counts below from also being sent.
            return;
        }
        currentCallback.callback.onResult(new StatsResultBase.Counts(0, 0));
    }
}
