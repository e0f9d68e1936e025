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
        RequestHandler.dataRequests().getDayEntriesBetween(dateRange.getFrom(), dateRange.getTo(), new ResultListener() {
            @Override
            public final void onResult(Object o) {
                List list = (List) o;
                MealTimeStreak.MealTimeRequest request = DateRangeListener2.this.parentTask.occurrenceState;
                OccurrenceWithinEntry occurrenceWithinEntry = request.occurrence;
                EntryValued entryValued = request.entry;
                AggregationType aggregationType = request.aggregationType;
                // The averager takes its occurrence, entry and aggregation type from the parent
                // request at the moment the entries arrive.
                MealTimeStreak.MealTimeAverager mealTimeAverager = new MealTimeStreak.MealTimeAverager();
                mealTimeAverager.entries = list;
                mealTimeAverager.occurrence = occurrenceWithinEntry;
                mealTimeAverager.entry = entryValued;
                mealTimeAverager.aggregationType = aggregationType;
                // THREAD_POOL_EXECUTOR lets this run in parallel instead of on AsyncTask's serial
                // default. The handler receives this inner listener.
                BackgroundTasks.executeAsyncOn(mealTimeAverager, new GoalMapHandler(this), AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }
}
