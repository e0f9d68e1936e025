package app.stats;

import app.callback.ResultListener;
import net.dordaren.view.custom_views.charts.ChartFactory;

public final class ScaleChartCallback implements ResultListener {
  public final ScaleChartParent parent;
  public final Float baseline;

  public ScaleChartCallback(ScaleChartParent parent, Float baseline) {
    this.parent = parent;
    this.baseline = baseline;
  }

  @Override
  public final void onResult(Object result) {
    Float average = (Float) result;
    // The received average goes to ChangeCallback, which reports a change only if this range has
    // entries.
    ChartFactory.queryEntriesInRange(
        this.parent.outer.request.entity,
        this.parent.range,
        new ChangeCallback(this, average));
  }
}
