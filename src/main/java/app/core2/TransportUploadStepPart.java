package app.core2;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

/**
 * Firebase data-transport uploader step that the release build had merged into
 * DeferredAction: persisting an event and scheduling its upload inside the store's guard.
 * The served library holds its own; nothing in the app calls it, and it reads DefaultScheduler's
 * event store and work scheduler, which the served transport-runtime keeps private, so this file
 * stays out of the build.
 */
final class TransportUploadStepPart {

    @Override
    public Object execute() {
        DefaultScheduler task = (DefaultScheduler) this.first;
        TransportContext target = (TransportContext) this.second;
        EventInternal record = (EventInternal) this.third;
        task.eventStore.persist(target, record);
        task.workScheduler.schedule(target, 1);
        // The guarded block's result is always null.
        return null;
    }
}
