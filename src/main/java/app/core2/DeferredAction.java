package app.core2;

import java.time.LocalDate;

import app.query.Fetcher;

import events.EventRecord;
import events.EventTarget;

import net.dordaren.data.entities.OccurrenceWithinEntry;

import app.callback.ResultListener;
import transport.SyncGuard;
import uploads.UploadTask;

/**
 * One class serves two roles through untyped fields. execute expects an UploadTask, EventTarget
 * and EventRecord; fetch expects an AppComponent, LocalDate and OccurrenceWithinEntry. Any other
 * order throws ClassCastException.
 */
public final class DeferredAction implements Fetcher, SyncGuard.GuardedBlock {
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredAction(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object execute() {
        UploadTask task = (UploadTask) this.first;
        EventTarget target = (EventTarget) this.second;
        EventRecord record = (EventRecord) this.third;
        task.eventStore.persist(target, record);
        task.workScheduler.schedule(target, 1);
        // The guarded block's result is always null.
        return null;
    }

    @Override
    public void fetch(ResultListener listener) {
        int requestCount = AppComponent.DEFAULT_INDEX;
        DataRequests dataRequests = (AppComponent) this.first;
        LocalDate localDate = (LocalDate) this.second;
        OccurrenceWithinEntry occurrenceWithinEntry = (OccurrenceWithinEntry) this.third;
        dataRequests.getDefaultRequests().getDayEntryForDate(localDate, occurrenceWithinEntry, listener);
    }
}
