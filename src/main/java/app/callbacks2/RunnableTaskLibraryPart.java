package app.callbacks2;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.MetadataImageReader;
import androidx.room.TransactionExecutor;

/**
 * Library steps that the release build had merged into RunnableTask: CameraX handing an image
 * reader to its "image available" listener (kind 0) and a task that runs a runnable and then
 * signals its completion (kind 1). Nothing in the app posts those kinds.
 */
final class RunnableTaskLibraryPart implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public RunnableTaskLibraryPart(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 passes the reader in first to the listener in second.
            case 0:
                MetadataImageReader reader = (MetadataImageReader) this.first;
                ((ImageReaderProxy.OnImageAvailableListener) this.second).onImageAvailable(reader);
                return;
            case 1:
                Runnable runnable = (Runnable) this.first;
                TransactionExecutor completion = (TransactionExecutor) this.second;
                // The finally block makes completion.scheduleNext() run even when runnable throws. The
                // exception still propagates.
                try {
                    runnable.run();
                    return;
                } finally {
                    completion.scheduleNext();
                }
        }
    }
}
