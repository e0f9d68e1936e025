/*
 * Refreshable that, when refreshed, drops the cached value on the owning SnapshotResultHandler's
 * holder by setting it to null.
 */
package app.core2;

import app.callback.Refreshable;

public final class ClearFieldAction implements Refreshable {
    public final SnapshotResultHandler owner;

    public ClearFieldAction(SnapshotResultHandler snapshotResultHandler) {
        this.owner = snapshotResultHandler;
    }

    @Override
    public final void refresh() {
        owner.holder.cache = null;
    }
}
