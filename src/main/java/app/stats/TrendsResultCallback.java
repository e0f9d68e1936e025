/*
 * Computes weekday averages from loaded day entries off the calling thread. It fills a
 * WeeklyAverageCalculator with the entries, the request's value entity and its aggregation.
 * BackgroundTasks runs the calculator on AsyncTask's thread pool, and the resulting map goes to a
 * WeekdayAverageCallback, which reads the request back through this object's holder.
 */
package app.stats;

import android.os.AsyncTask;

import java.util.List;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.EntryValued;

import app.callback.ResultListener;
import app.stats2.AggregationType;
import app.util2.BackgroundTasks;

public final class TrendsResultCallback implements ResultListener<List<DayEntry>> {

    public final OccurrenceRangeCallback holder;

    public TrendsResultCallback(OccurrenceRangeCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(List<DayEntry> list) {
        WeeklyDistributionLoader2.WeeklyDistributionRequest request = holder.owner.request;
        EntryValued entity = request.textValue;
        AggregationType aggregation = request.aggregation;
        WeeklyDistributionLoader2.WeeklyAverageCalculator weeklyAverageCalculator = new WeeklyDistributionLoader2.WeeklyAverageCalculator();
        weeklyAverageCalculator.entries = list;
        weeklyAverageCalculator.calculator = entity;
        weeklyAverageCalculator.averageMode = aggregation;
        BackgroundTasks.executeAsyncOn(weeklyAverageCalculator, new WeekdayAverageCallback(this), AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
