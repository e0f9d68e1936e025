/*
 * Works out the start date of the weight goal history from three candidates: the request's start
 * date, the goal's start date and the oldest received weight. It takes the earliest of these, but
 * never one more than six months before the request's start date. The date fetcher then receives
 * the result.
 */
package app.stats;

import java.time.LocalDate;
import java.util.List;

import net.dordaren.data.entities.WeightEntry;

import app.callback.ResultListener;
import app.util2.DateFormats;

public final class WeightStartDateCallback implements ResultListener {
    public final DateLoadedCallback weightEntryFetcher;
    public final WeightGoalHistoryStats.WeightGoalHistoryParams dateRangeHolder;

    public WeightStartDateCallback(DateLoadedCallback weightEntryFetcher, WeightGoalHistoryStats.WeightGoalHistoryParams dateRangeHolder) {
        this.weightEntryFetcher = weightEntryFetcher;
        this.dateRangeHolder = dateRangeHolder;
    }

    @Override
    public final void onResult(Object o) {
        List list = (List) o;
        // The weights come newest first, so the last is the oldest of the month before. An empty
        // list leaves this candidate null.
        LocalDate lastEntryDate = list.isEmpty() ? null : ((WeightEntry) list.get(list.size() - 1)).getDate();
        LocalDate[] bounds = new LocalDate[2];
        LocalDate[] candidates = new LocalDate[3];
        WeightGoalHistoryStats.WeightGoalHistoryParams params = this.dateRangeHolder;
        candidates[0] = params.startDate;
        candidates[1] = params.goal.getStartDate();
        candidates[2] = lastEntryDate;
        bounds[0] = DateFormats.earliestDate(candidates);
        // Example: with a request start in July, a goal begun the previous November is lifted to
        // the same day in January.
        bounds[1] = params.startDate.minusMonths(6L);
        LocalDate startDate = DateFormats.maxDate(bounds);
        weightEntryFetcher.onResult(startDate);
    }
}
