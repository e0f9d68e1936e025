/*
 * Receives two date ranges and, when the first exists, loads the entries spanning it; the loaded
 * result goes through an AsyncResultHandler to the trend request and to a RangeFloatCallback that
 * keeps both ranges.
 */
package app.stats;

import net.dordaren.data.entities.DateRange;

import app.callback.PairConsumer;
import app.core2.StatsRequestCallback;

public final class DateRangeCallback3 implements PairConsumer {

    public final ScaleTrendCard.ScaleTrendRequest resultCallback;
    public final StatsRequestCallback callback;

    public DateRangeCallback3(ScaleTrendCard trendWrapper, ScaleTrendCard.ScaleTrendRequest resultCallback, StatsRequestCallback callback) {
        this.resultCallback = resultCallback;
        this.callback = callback;
    }

    @Override
    public final void accept(Object firstValue, Object secondValue) {
        DateRange first = (DateRange) firstValue;
        DateRange second = (DateRange) secondValue;
        // Only the first range is checked; a null second range is handed on to RangeFloatCallback
        // as is.
        if (first != null) {
            RangeFloatCallback rangeCallback = new RangeFloatCallback(this, second, first);
            RequestHandler.dataRequests().loadMultiDayEntries(first.getFrom(), first.getTo(), new AsyncResultHandler(this.resultCallback, rangeCallback));
        } else {
            callback.onError("Date range cannot be found. Should not happen!");
        }
    }
}
