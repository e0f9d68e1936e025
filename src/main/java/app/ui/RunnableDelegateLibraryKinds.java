package app.ui;

import androidx.camera.core.SurfaceRequest;

/**
 * CameraX's surface-request cancel step, which the release build had merged into RunnableDelegate
 * as its default kind. The served camera library holds its own; nothing in the app creates it, and
 * it reads SurfaceRequest's surface future, which the served camera-core keeps package-private, so
 * this file stays out of the build.
 */
final class RunnableDelegateLibraryKinds implements Runnable {
    public final Object target;

    RunnableDelegateLibraryKinds(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
                ((SurfaceRequest)target).mSurfaceFuture.cancel(true);
    }
}
