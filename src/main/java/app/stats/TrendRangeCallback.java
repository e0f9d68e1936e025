/*
 * Runs once the range is known. It loads the day entries for the state's entity over the current
 * range only; the comparison range is not used. It then builds a ScaleAverageTask from the
 * entries, range, scale, aggregation and value-range pair, and runs it in the background.
 * TrendResultCallback receives the resulting chart series.
 */
package app.stats;

import java.util.List;

import app.callback.ResultListener;
import app.di2.Pair2;
import app.stats2.AggregationType;
import app.util2.BackgroundTasks;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.EntryValued;
import app.stats.ScaleHistoryDetailLoader.ScaleAverageTask;

public final class TrendRangeCallback implements BaseReportLoader.RangeCallback {
    public final CountEntityCallback countCallback;
    public final Pair2 pair;
    public final float threshold;

    public TrendRangeCallback(CountEntityCallback countEntityCallback, Pair2 pair2, float threshold) {
        this.countCallback = countEntityCallback;
        this.pair = pair2;
        this.threshold = threshold;
    }

    @Override
    public final void onRangeChanged(DateRange currentRange, DateRange comparisonRange) {
        // The query covers only the current range. comparisonRange is not read anywhere in this
        // method.
        RequestHandler.dataRequests()
                      .loadDayEntriesInRange(currentRange.getFrom(), currentRange.getTo(), countCallback.state.entity,
                              new ResultListener() {
                                  @Override
                                  public final void onResult(Object result) {
                                      List dayEntries = (List) result;
                                      CountEntityCallback countCallback = TrendRangeCallback.this.countCallback;
                                      EntryValued scale = countCallback.state.scale;
                                      AggregationType aggregation = countCallback.state.aggregation;
                                      Pair2 pair = TrendRangeCallback.this.pair;
                                      final DateRange dateRange = currentRange;
                                      // The task's inputs are set through its fields, not a
                                      // constructor, so all five must be assigned before it is
                                      // started.
                                      ScaleAverageTask task =
                                              new ScaleAverageTask();
                                      task.dateRange = dateRange;
                                      task.dayEntries = dayEntries;
                                      task.scale = scale;
                                      task.aggregation = aggregation;
                                      task.valueRange = pair;
                                      // Unlike the other background steps here, this one uses
                                      // executeAsync without naming THREAD_POOL_EXECUTOR.
                                      BackgroundTasks.executeAsync(task, new TrendResultCallback
                                                                                 (TrendRangeCallback.this));

                                  }
                              });

    }
}
