/*
 * Tracks one StatsRequest. Each outcome writes the result and an attempt count into the
 * RequestRecord, passes the record to CalendarDataLoader.removeIfEmpty along with the pending
 * list, then removes the request from the in-flight set. When that set becomes empty, onDone runs.
 * The pending list and the in-flight set come from the caller and may be shared with other
 * trackers.
 */
package app.core2;

import java.util.HashSet;
import java.util.List;

import app.callback.TaskCallback;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats2.RequestRecord;
import app.callbacks.FastDayMapper;

public final class ImportTaskTracker implements TaskCallback<StatsValue> {
    public final RequestRecord state;
    public final List pending;
    public final AsyncRequestPresenter repository;
    public final StatsRequest item;
    public final HashSet inFlight;
    public final FastDayMapper onDone;

    public ImportTaskTracker(RequestRecord requestRecord, List list, AsyncRequestPresenter asyncRequestPresenter, StatsRequest statsRequest, HashSet hashSet, FastDayMapper fastDayMapper) {
        this.state = requestRecord;
        this.pending = list;
        this.repository = asyncRequestPresenter;
        this.item = statsRequest;
        this.inFlight = hashSet;
        this.onDone = fastDayMapper;
    }

    @Override
    public final void onSuccess(StatsValue statsValue) {
        RequestRecord requestRecord = this.state;
        requestRecord.result = statsValue;
        requestRecord.attempts = 0;
        CalendarDataLoader.removeIfEmpty(this.pending, requestRecord, statsValue);
        onTaskFinished();
    }

    @Override
    public final void onStart() {
        // onStart and onFinish both fetch the same item with sendRequestBlocking. They record 1
        // attempt and pass null, not the value, to removeIfEmpty.
        StatsValue statsValueSendRequestBlocking = this.repository.sendRequestBlocking(this.item);
        RequestRecord requestRecord = this.state;
        requestRecord.result = statsValueSendRequestBlocking;
        requestRecord.attempts = 1;
        CalendarDataLoader.removeIfEmpty(this.pending, requestRecord, null);
        onTaskFinished();
    }

    @Override
    public final void onFinish() {
        StatsValue statsValueSendRequestBlocking = this.repository.sendRequestBlocking(this.item);
        RequestRecord requestRecord = this.state;
        requestRecord.result = statsValueSendRequestBlocking;
        requestRecord.attempts = 1;
        CalendarDataLoader.removeIfEmpty(this.pending, requestRecord, null);
        onTaskFinished();
    }

    /**
     * The tracker that empties the set fires onDone, whichever callback it came through. Removing
     * an absent item changes nothing, so a repeated callback after the set is empty would fire
     * onDone again. HashSet is not synchronized, so these callbacks must not run at the same time.
     */
    public final void onTaskFinished() {
        this.inFlight.remove(this.item);
        if (this.inFlight.isEmpty()) {
            this.onDone.refresh();
        }
    }
}
