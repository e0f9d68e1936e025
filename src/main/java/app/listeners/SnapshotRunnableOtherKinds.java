package app.listeners;

/*
 * Roles moved out of SnapshotRunnable: the camera library's preview snapshot (R8 merged it into the
 * class). Nothing in the app creates a SnapshotRunnable for them, and app.futures.Snapshots and
 * app.snapshot.SnapshotHolder are not in the app. Kept verbatim; this file is not built.
 */

import android.graphics.Bitmap;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.snapshot.SnapshotHolder;

public final class SnapshotRunnableOtherKinds implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The bitmap argument is not stored. This constructor only fixes kind to 1 and keeps the
     * target.
     */
    public SnapshotRunnableOtherKinds(SnapshotHolder target, Bitmap bitmap) {
        this.kind = 1;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                SnapshotHolder snapshotHolder = (SnapshotHolder) obj;
                // A null bitmap makes the holder fail.
                if (snapshotHolder.getBitmap() != null) {
                    snapshotHolder.getBitmap().getClass();
                } else {
                    snapshotHolder.fail();
                }
                return;
            // Every kind above 2 treats the target as a Snapshots.Callback and completes it with
            // an exception.
            default:
                ((CallbackToFutureAdapter.Completer) obj).setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
        }
    }
}
