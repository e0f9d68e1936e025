package app.core2;

import app.stats.CalendarCountsStats;

public final class ReportMapCallback implements app.callback.ResultListener {
    public final app.callback.ResultListener callback;

    public ReportMapCallback(app.callback.ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        CalendarCountsStats.CalendarCountsData reportResult = (CalendarCountsStats.CalendarCountsData) result;
        // Only the counts of the result are forwarded. The result must be a
        // CalendarCountsData.
        this.callback.onResult(reportResult.counts);
    }
}
