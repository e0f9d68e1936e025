/*
 * Second step of the weekly distribution load. It stores the resolved text value on the request
 * and checks that both the entries and the value are present. It then asks the loader for the
 * report range, and OccurrenceRangeCallback continues from there.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import net.dordaren.data.entities.EntryValued;

public final class OccurrenceLoadCallback implements ResultListener {
    public final WeeklyDistributionLoader2 loader;
    public final WeeklyDistributionLoader2.WeeklyDistributionRequest request;
    public final StatsRequestCallback callback;


    public OccurrenceLoadCallback(WeeklyDistributionLoader2 weeklyDistributionLoader2, WeeklyDistributionLoader2.WeeklyDistributionRequest weeklyDistributionRequest, StatsRequestCallback statsRequestCallback) {
        this.loader = weeklyDistributionLoader2;
        this.request = weeklyDistributionRequest;
        this.callback = statsRequestCallback;
    }

    @Override
    public final void onResult(Object result) {
        WeeklyDistributionLoader2.WeeklyDistributionRequest weeklyDistributionRequest = this.request;
        // The request is changed in place, so every later callback that reads request.textValue
        // sees the resolved value.
        weeklyDistributionRequest.textValue = (EntryValued) result;
        // If either part is missing, the chain ends with onError and no range is loaded.
        if (this.request.entries == null || weeklyDistributionRequest.textValue == null) {
            callback.onError("Occurrence or count entity is null. Should not happen!");
        } else {
            this.loader.loadRange(this.request.period, this.request.date, this.request.entries, new OccurrenceRangeCallback(this));
        }

    }
}
