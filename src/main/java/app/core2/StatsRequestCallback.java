/*
 * Receives the answer of one stats calculation started by StatsCacheManager and settles every
 * callback waiting on that request. The pending set is removed before the waiters are called. A
 * request made from inside a callback therefore hits the cache or starts a fresh calculation
 * instead of joining the finished set. Outcomes map to three signals: onSuccess carries the
 * result, onFinish means an empty result, and onStart means an error or an invalid result.
 */
package app.core2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import app.analytics.ErrorReporter;
import app.callback.TaskCallback;
import app.stats.StatsRequest;
import app.stats.StatsValue;

public final class StatsRequestCallback implements app.callback.ResultCallback {
    public final StatsCacheManager manager;

    public final StatsRequest request;

    public StatsRequestCallback(StatsCacheManager manager, StatsRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public final void onError(Object error) {
        // The error must be a String message; it is logged before the waiters are told.
        com.google.gson.internal.ErrorLogger.log((String) error);
        HashMap hashMap = this.manager.pendingRequests;
        StatsRequest statsRequest = this.request;
        Set set = (Set) hashMap.get(statsRequest);
        hashMap.remove(statsRequest);
        if (set != null) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                ((TaskCallback) it.next()).onStart();
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        StatsValue statsResult = (StatsValue) result;
        StatsCacheManager statsCacheManager = this.manager;
        HashMap hashMap = statsCacheManager.pendingRequests;
        StatsRequest statsRequest = this.request;
        // Only valid results are cached. Empty results are cached too, and later hits on them go
        // to onFinish.
        if (!statsResult.isInvalid()) {
            // The result is cached before the waiters run, so their follow-up requests hit the
            // cache.
            statsCacheManager.statsCache.put(statsRequest, statsResult);
            if (statsResult.isEmpty()) {
                Set set = (Set) hashMap.get(statsRequest);
                hashMap.remove(statsRequest);
                if (set != null) {
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        ((TaskCallback) it.next()).onFinish();
                    }
                    return;
                }
                return;
            }
            Set set2 = (Set) hashMap.get(statsRequest);
            hashMap.remove(statsRequest);
            if (set2 != null) {
                Iterator it2 = set2.iterator();
                while (it2.hasNext()) {
                    ((TaskCallback) it2.next()).onSuccess(statsResult);
                }
                return;
            }
            return;
        }
        // An invalid result is not cached, so the next request calculates again. All waiters get
        // onStart.
        ErrorReporter.report(new RuntimeException("Calculated stats result is invalid. Should not happen!"));
        Set set3 = (Set) hashMap.get(statsRequest);
        hashMap.remove(statsRequest);
        if (set3 != null) {
            Iterator it3 = set3.iterator();
            while (it3.hasNext()) {
                ((TaskCallback) it3.next()).onStart();
            }
        }
    }
}
