package app.views;

import androidx.camera.core.SurfaceOutput;

/**
 * CameraX's delayed close of a capture session, which the release build had merged into
 * DelayedAction as its default kind. It reads camera internals that the served library no longer
 * holds and nothing in the app posts that kind, so this file stays out of the build.
 */
final class DelayedActionCameraPart implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        SurfaceOutput context;

        switch (this.kind) {
            default:
                context = (SurfaceOutput) this.target;
                context.close();
                return;
        }
    }
}
