package app.listeners;

import app.tasks.CoroutineUtils;
import camera.CameraController;

/**
 * The camera library's device reopen step that the release build had merged into MultiRunnable.
 * The served camera library holds its own; nothing in the app creates this one, and it names a
 * CameraController that exists nowhere in the tree, so this file stays out of the build.
 */
final class MultiRunnableLibraryKinds implements Runnable {
    public final Object target;

    MultiRunnableLibraryKinds(Object target) {
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        boolean fallback = false;
                CameraController.DeviceStateCallback.ReopenTask reopenTask = (CameraController.DeviceStateCallback.ReopenTask) obj;
                // A cancelled reopen task does nothing.
                if (!reopenTask.cancelled) {
                    // Whether the controller is in REOPENING or REOPENING_QUIRK is passed to
                    // checkState.
                    CoroutineUtils.checkState(null, reopenTask.this$1.this$0.state != CameraController.InternalState.REOPENING && reopenTask.this$1.this$0.state != CameraController.InternalState.REOPENING_QUIRK ? fallback : true);
                    // If the callback can reopen, openDevice(true) is used; otherwise
                    // tryOpenDevice(true).
                    if (reopenTask.this$1.canReopen()) {
                        reopenTask.this$1.this$0.openDevice(true);
                        return;
                    } else {
                        reopenTask.this$1.this$0.tryOpenDevice(true);
                        return;
                    }
                }
                return;
    }
}
