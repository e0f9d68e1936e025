package app.listeners;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.snapshots.SnapshotKt;
import kotlin.collections.CollectionsKt;

/**
 * Compose runtime's snapshot apply-observer removal, which the release build had merged into
 * ActionCallback2. The served Compose runtime holds its own; nothing in the app calls it, and it
 * reads library internals kept private by the served library, so this file stays out of the build.
 */
final class ActionCallback2LibraryKinds {
    public final Object owner;

    ActionCallback2LibraryKinds(Object obj) {
        this.owner = obj;
    }

    public final void removeObserver() {
        Function2 observer = (Function2) this.owner;
        // The list is rebuilt and reassigned under the lock, never edited in place, so the old
        // list object is left unchanged by this method.
        synchronized (SnapshotKt.lock) {
            Object obj = SnapshotKt.applyObservers;
            Intrinsics.checkNotNullParameter(obj, "<this>");
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) obj, 10));
            Iterator iterator = ((Iterable) obj).iterator();
            boolean removed = false;
            while (iterator.hasNext()) {
                Object element = iterator.next();
                boolean keep = true;
                // Only the first element equal to the observer is left out
                if (!removed && Intrinsics.areEqual(element, observer)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    arrayList.add(element);
                }
            }
            // The copy is assigned even when no element matched, leaving an equal list.
            SnapshotKt.applyObservers = arrayList;
            Unit unit = Unit.INSTANCE;
        }
    }
}
