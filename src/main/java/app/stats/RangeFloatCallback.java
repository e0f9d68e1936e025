/*
 * Receives a Float for the current range and loads the multi-day entries of that range.
 * AsyncResultHandler hands them to an AverageFloatCallback that also carries the Float and the
 * previous range.
 */
package app.stats;

import net.dordaren.data.entities.DateRange;

import app.callback.ResultListener;

public final class RangeFloatCallback implements ResultListener {
    public final DateRangeCallback3 parentTask;
    public final DateRange range;
    public final DateRange previousRange;

    public RangeFloatCallback(DateRangeCallback3 rangeCallback, DateRange dateRange, DateRange dateRange2) {
        this.parentTask = rangeCallback;
        this.range = dateRange;
        this.previousRange = dateRange2;
    }

    @Override
    public final void onResult(Object o) {
        Float value = (Float) o;
        app.stats.ScaleTrendCard.ScaleTrendRequest request = this.parentTask.resultCallback;
        AverageFloatCallback averageCallback = new AverageFloatCallback(this, value);
        DateRange range = this.range;
        // Without a range nothing is loaded and AverageFloatCallback gets null as its average.
        if (range != null) {
            RequestHandler.dataRequests().loadMultiDayEntries(range.getFrom(), range.getTo(), new AsyncResultHandler(request, averageCallback));
            return;
        }
        averageCallback.onResult(null);
    }
}
