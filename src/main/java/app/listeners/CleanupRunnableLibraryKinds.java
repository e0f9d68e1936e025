package app.listeners;

import app.camera.CameraHelper;

/**
 * The camera library's cancel runnable (CleanupRunnable's default kind) that the release build had
 * merged into CleanupRunnable. The served camera library holds its own; nothing in the app creates
 * it, and its target type, a CameraHelper, exists nowhere in the tree, so this file stays out of
 * the build.
 */
final class CleanupRunnableLibraryKinds implements Runnable {
    public final Object target;

    CleanupRunnableLibraryKinds(Object obj) {
        this.target = obj;
    }

    @Override
    public final void run() {
                ((CameraHelper.Cancellable) this.target).cancel();
    }
}
