/*
 * Receives an average for a range, then asks whether the request's entity has entries in that
 * range. ChangeCallback gets the loaded average and uses this object's baseline to build the
 * result.
 */
package app.stats;

import net.dordaren.data.entities.DateRange;

import app.callback.ResultListener;

public final class ScaleChartCallback implements ResultListener {
  public final AverageValueRangeListener outer;
  public final DateRange range;
  public final Float baseline;

  public ScaleChartCallback(AverageValueRangeListener outer, DateRange range, Float baseline) {
    this.outer = outer;
    this.range = range;
    this.baseline = baseline;
  }

  @Override
  public final void onResult(Object result) {
    Float average = (Float) result;
    // The entries check decides whether ChangeCallback reports a change or leaves it null.
    RequestHandler.hasEntriesWith(
        this.outer.request.entity,
        this.range,
        new ChangeCallback(this, average));
  }
}
