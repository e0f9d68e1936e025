/*
 * Once a date range for an occurrence request is resolved, loads the day entries in it and
 * averages them on a worker thread. The MealTimeAverager is filled from the MealTimeRequest kept
 * by the parent OccurrenceCountCallback, and GoalMapHandler takes the outcome back through that
 * parent.
 */
package app.stats;

import android.os.AsyncTask;

import java.util.List;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.EntryValued;
import net.dordaren.data.entities.OccurrenceWithinEntry;

import app.callback.ResultListener;
import app.stats2.AggregationType;
import app.util2.BackgroundTasks;

public final class DateRangeListener2 implements BaseReportLoader.RangeCallback {
    public final OccurrenceCountCallback parentTask;

    public DateRangeListener2(OccurrenceCountCallback callback) {
        this.parentTask = callback;
    }

    @Override
    public final void onRangeChanged(DateRange dateRange, DateRange dateRange2) {
        // Only the first range is used; the second argument is ignored.
        RequestHandler.dataRequests().getDayEntriesBetween(dateRange.getFrom(), dateRange.getTo(), new ResultListener() {
            @Override
            public final void onResult(Object o) {
                List list = (List) o;
                MealTimeStreak.MealTimeRequest request = DateRangeListener2.this.parentTask.occurrenceState;
                OccurrenceWithinEntry occurrenceWithinEntry = request.occurrence;
                // OccurrenceCountCallback stored this value and checked it for null before the
                // range load began, so it is non-null here.
                EntryValued entryValued = request.value;
                AggregationType aggregationType = request.aggregation;
                MealTimeStreak.MealTimeAverager mealTimeAverager = new MealTimeStreak.MealTimeAverager();
                mealTimeAverager.entries = list;
                mealTimeAverager.occurrence = occurrenceWithinEntry;
                mealTimeAverager.value = entryValued;
                mealTimeAverager.aggregation = aggregationType;
                // THREAD_POOL_EXECUTOR lets this run in parallel instead of on AsyncTask's serial
                // default. The handler reports to the request's callback.
                BackgroundTasks.executeAsyncOn(mealTimeAverager, new GoalMapHandler(DateRangeListener2.this.parentTask), AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }
}
