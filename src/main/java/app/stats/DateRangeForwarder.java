/*
 * Adapts a DateRangeCallback3 to the RangeCallback interface by passing both ranges to its accept
 * method, unchanged and in the same order.
 */
package app.stats;

import net.dordaren.data.entities.DateRange;

public final class DateRangeForwarder implements BaseReportLoader.RangeCallback {
  public final DateRangeCallback3 handler;

  public DateRangeForwarder(DateRangeCallback3 dateRangeCallback3) {
    this.handler = dateRangeCallback3;
  }

  @Override
  public final void onRangeChanged(DateRange dateRange, DateRange dateRange2) {
    this.handler.accept(dateRange, dateRange2);
  }
}
