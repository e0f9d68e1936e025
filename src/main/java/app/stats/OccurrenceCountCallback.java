/*
 * Stores the loaded EntryValued into the shared MealTimeRequest, then has MealTimeStreak resolve
 * the date range for the request's period, date and occurrence. DateRangeListener2 continues from
 * there and reads the request back through this object. A missing value or occurrence ends the
 * chain with an error.
 */
package app.stats;

import java.time.LocalDate;

import net.dordaren.data.entities.EntryValued;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.stats2.StatsPeriod;

public final class OccurrenceCountCallback implements ResultListener {
    public final MealTimeStreak       parentTask;
    public final MealTimeStreak.MealTimeRequest occurrenceState;
    public final StatsRequestCallback             errorListener;

    public OccurrenceCountCallback(MealTimeStreak mealTimeStreak, MealTimeStreak.MealTimeRequest request, StatsRequestCallback statsRequestCallback) {
        this.parentTask = mealTimeStreak;
        this.occurrenceState = request;
        this.errorListener = statsRequestCallback;
    }

    @Override
    public final void onResult(Object o) {
        EntryValued entryValued = (EntryValued) o;
        // Written before the check, so the request holds the result, null included, even when the
        // chain stops.
        this.occurrenceState.value = entryValued;
        if (entryValued == null || this.occurrenceState.occurrence == null) {
            this.errorListener.onError("Occurrence or count entity is missing. Should not happen!");
            return;
        }
        StatsPeriod period = this.occurrenceState.period;
        LocalDate localDate = this.occurrenceState.date;
        BaseReportLoader.RangeCallback listener = new DateRangeListener2(this);
        this.parentTask.loadRange(period, localDate, this.occurrenceState.occurrence, listener);
    }
}
