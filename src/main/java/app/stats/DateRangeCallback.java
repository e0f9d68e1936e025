package app.stats;

import java.util.List;

import net.dordaren.data.entities.DateRange;

import app.callback.ResultListener;
import app.core2.DataRequests;

public final class DateRangeCallback implements BaseReportLoader.RangeCallback {
  public final DistributionHandler handler;
  public final app.stats.ScaleHistoryDetailLoader.ScaleHistoryChartData callback;

  public DateRangeCallback(DistributionHandler distributionHandler, app.stats.ScaleHistoryDetailLoader.ScaleHistoryChartData scaleHistoryChartData) {
    this.handler = distributionHandler;
    this.callback = scaleHistoryChartData;
  }

  @Override
  public final void onRange(final DateRange dateRange, DateRange dateRange2) {
    DataRequests dataRequests = RequestHandler.dataRequests();
    // Runs after the first load and loads the same range and scale again, this time reporting to
    // NumberScaleSumCallback.
    ResultListener resultListener = new ResultListener() {
      @Override
      public final void onResult(Object obj) {
        List list = (List) obj;
        DataRequests dataRequests = RequestHandler.dataRequests();
        DateRange range = dateRange;
        dataRequests.loadNumberScaleValues(range.getFrom(), range.getTo(), DateRangeCallback.this.handler.request.scale, new NumberScaleSumCallback(this));
      }
    };
    dataRequests.loadNumberScaleValues(dateRange.getFrom(), dateRange.getTo(), this.handler.request.scale, resultListener);
  }
}
