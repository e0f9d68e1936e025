package app.listeners;

/*
 * Role moved out of ScaleValueTask: a bulk insert run as a TaskRunner.Task through an EntityStore.
 * Nothing in this version of the app creates a ScaleValueTask for it, and app.storage.EntityStore
 * and app.tasks.TaskRunner are not in the app. Kept verbatim; this file is not built.
 */

import app.storage.EntityStore;
import app.tasks.TaskRunner;

public final class ScaleValueTaskOtherKinds implements TaskRunner.Task {
    public final Object MONTHS;
    public final Object target;
    public final int value;

    public ScaleValueTaskOtherKinds(int i, Object obj, Object obj2) {
        this.value = i;
        this.target = obj;
        this.MONTHS = obj2;
    }

    public final Object load() {
        switch (this.value) {
            default: {
                EntityStore entityStore = (EntityStore) this.target;
                Iterable iterable = (Iterable) this.MONTHS;
                // Nothing is produced by this branch, so load returns null after the bulk insert.
                entityStore.dao.insertAll(iterable);
                return null;
            }
        }
    }
}
