/*
 * Picks the latest of three candidates and hands it to the goal date handler. The candidates are
 * the goal's start date, six days after the given date, and the received weight entry's date.
 */
package app.stats;

import java.time.LocalDate;

import net.dordaren.data.entities.WeightEntry;

import app.callback.ResultListener;
import app.util2.DateFormats;

public final class WeightDateCallback implements ResultListener {
    public final LocalDate date;
    public final WeightGoalHistoryStats.WeightGoalHistoryParams range;
    public final GoalDateResultHandler state;

    public WeightDateCallback(GoalDateResultHandler state, WeightGoalHistoryStats.WeightGoalHistoryParams range, LocalDate date) {
        this.state = state;
        this.range = range;
        this.date = date;
    }

    @Override
    public final void onResult(Object o) {
        WeightEntry entry = (WeightEntry) o;
        // Example: for a given date on the 1st, the middle candidate is the 7th.
        LocalDate result = DateFormats.maxDate(range.goal.getStartDate(), date.plusDays(6L), entry == null ? null : entry.getDate());
        state.onResult(result);
    }
}
