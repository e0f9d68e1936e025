package app.listeners;

import app.measurement.ScheduledTask;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.crashlytics.internal.metadata.KeysMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Library kinds that the release build had merged into DelayedActionRunnable2: Crashlytics' write
 * of pending custom keys (kind 2) and a measurement scheduled task (every other kind). The served
 * libraries hold their own; nothing in the app posts these kinds, and they read UserMetadata's
 * keys maps and fields, which the served Crashlytics keeps private or package-private, and a
 * measurement ScheduledTask that exists nowhere in the tree, so this file stays out of the build.
 */
final class DelayedActionRunnable2LibraryKinds implements Runnable {
    public final int kind;
    public final Object target;

    DelayedActionRunnable2LibraryKinds(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                UserMetadata.SerializeableKeysMap pendingUpdate = (UserMetadata.SerializeableKeysMap) this.target;
                AtomicReference<Runnable> scheduled = pendingUpdate.queuedSerializer;
                Map map = null;
                // The scheduled slot is cleared before the snapshot is taken, so the slot no
                // longer holds this run while the values are read.
                scheduled.set(null);
                synchronized (pendingUpdate) {
                    // Values are copied only when marked as changed. Unmarked values leave map
                    // null and nothing is written.
                    if (pendingUpdate.map.isMarked()) {
                        KeysMap valueMap = pendingUpdate.map.getReference();
                        synchronized (valueMap) {
                            // The copy is taken under the map's lock, so changes made after this
                            // point do not alter what gets written.
                            map = Collections.unmodifiableMap(new HashMap(valueMap.keys));
                        }
                        AtomicMarkableReference<KeysMap> atomicMarkableReference = pendingUpdate.map;
                        // The mark is cleared while still holding the update's lock, keeping the
                        // snapshot and the flag reset in one step.
                        atomicMarkableReference.set(atomicMarkableReference.getReference(), false);
                    }
                }
                if (map != null) {
                    UserMetadata pendingUpdates = pendingUpdate.owner;
                    // The write happens outside both locks.
                    pendingUpdates.metaDataStore.writeKeyData(pendingUpdates.sessionIdentifier, map, pendingUpdate.isInternal);
                }
                return;
            }
            default:
                ((ScheduledTask) this.target).execute();
                return;
        }
    }
}
