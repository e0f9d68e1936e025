/*
 * Starts a two-step load of day entries for a date range at the scale of the handler's request.
 * onRangeChanged issues the first load with a Parent listener, and Parent issues the second load
 * once the first one answers. handler and callback are set once at construction; the listeners
 * that follow read them through the owner reference.
 */
package app.stats;

import java.util.List;

import net.dordaren.data.entities.DateRange;

import app.callback.ResultListener;
import app.core2.DataRequests;

public final class DateRangeCallback implements BaseReportLoader.RangeCallback {
  /**
   * Runs after the first load and loads the same range and scale again, this time reporting to
   * NumberScaleSumCallback, which reaches this callback through owner.
   */
  public static final class Parent implements ResultListener {
    public final DateRangeCallback owner;
    public final DateRange dateRange;

    public Parent(DateRangeCallback owner, DateRange dateRange) {
      this.owner = owner;
      this.dateRange = dateRange;
    }

    @Override
    public final void onResult(Object obj) {
      // The scale is read through owner.handler, the same path the first load used, so both loads
      // ask for the same scale.
      RequestHandler.dataRequests().loadDayEntriesInRange(dateRange.getFrom(), dateRange.getTo(), owner.handler.request.scale, new NumberScaleSumCallback(this));
    }
  }

  public final DistributionHandler handler;
  public final app.stats.ScaleHistoryDetailLoader.ScaleHistoryChartData callback;

  public DateRangeCallback(DistributionHandler distributionHandler, app.stats.ScaleHistoryDetailLoader.ScaleHistoryChartData scaleHistoryChartData) {
    this.handler = distributionHandler;
    this.callback = scaleHistoryChartData;
  }

  @Override
  public final void onRangeChanged(final DateRange dateRange, DateRange dateRange2) {
    DataRequests dataRequests = RequestHandler.dataRequests();
    ResultListener resultListener = new Parent(this, dateRange);
    dataRequests.loadDayEntriesInRange(dateRange.getFrom(), dateRange.getTo(), this.handler.request.scale, resultListener);
  }
}
