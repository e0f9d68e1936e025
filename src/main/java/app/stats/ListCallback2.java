/*
 * Receives a loaded list and then loads the first entry for the request's entity, handing the list
 * to DayStreakLoadCallback, which gets this object and so can reach the request and its callback.
 */
package app.stats;

import java.util.List;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

public final class ListCallback2 implements ResultListener {

    public final LongestPeriodLoader.LongestPeriodRequest request;
    public final StatsRequestCallback callback;

    public ListCallback2(LongestPeriodLoader duration, LongestPeriodLoader.LongestPeriodRequest longestPeriodRequest, StatsRequestCallback statsRequestCallback) {
        this.request = longestPeriodRequest;
        this.callback = statsRequestCallback;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        List list = (List) obj;
        RequestHandler.loadFirstEntryWith(this.request.entity, new DayStreakLoadCallback(this, list));
    }
}
