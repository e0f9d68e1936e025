/*
 * Loads day entries for a meal average request's scale over the first range it is given and hands
 * them to AverageByMealTimeCalculator, whose result reaches the stats callback.
 */
package app.stats;

import java.util.List;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.util2.BackgroundTasks;
import net.dordaren.data.entities.DateRange;

public final class DateRangeEntriesListener implements BaseReportLoader.RangeCallback {

  public final StatsRequestCallback callback;
  public final MealAverageProvider.MealAverageRequest request;

  public DateRangeEntriesListener(
      MealAverageProvider provider,
      MealAverageProvider.MealAverageRequest request,
      StatsRequestCallback callback) {
    this.request = request;
    this.callback = callback;
  }

  @Override
  public final void onRangeChanged(DateRange from, DateRange to) {
    RequestHandler.dataRequests()
            .loadDayEntriesInRange(
                    from.getFrom(),
                    from.getTo(),
                    this.request.scale,
                    new ResultListener() {
                      @Override
                      public final void onResult(Object entries) {
                        // The entries for the first range are averaged off the main thread. The
                        // result goes to the stats callback directly.
                        AverageByMealTimeCalculator calculator =
                                new AverageByMealTimeCalculator(DateRangeEntriesListener.this, (List) entries);
                        StatsRequestCallback statsCallback = DateRangeEntriesListener.this.callback;
                        BackgroundTasks.executeAsync(calculator, result -> statsCallback.onSuccess(result));
                      }
                    });
  }
}
