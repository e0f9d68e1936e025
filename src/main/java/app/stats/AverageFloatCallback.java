/*
 * Receives an average as a Float and, with the value this callback was built with, asks
 * RequestHandler.hasEntriesWith about the previous range; FloatDiffHandler gets both numbers.
 */
package app.stats;

import app.callback.ResultListener;
import net.dordaren.view.custom_views.charts.ChartFactory;

public final class AverageFloatCallback implements ResultListener {
    public final RangeFloatCallback parentTask;
    public final Float                      value;

    public AverageFloatCallback(RangeFloatCallback rangeCallback, Float value) {
        this.parentTask = rangeCallback;
        this.value = value;
    }

    @Override
    public final void onResult(Object o) {
        Float average = (Float) o;
        RangeFloatCallback parentTask = this.parentTask;
        // The scale comes from the ScaleTrendRequest on the parent's DateRangeCallback3; average
        // is null when RangeFloatCallback had no range.
        RequestHandler.hasEntriesWith(parentTask.parentTask.resultCallback.scale, parentTask.previousRange, new FloatDiffHandler(this, average));
    }
}
