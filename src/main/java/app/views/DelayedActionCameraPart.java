package app.views;

import androidx.camera.core.SurfaceOutput;

/**
 * CameraX's delayed close of a surface output, which the release build had merged into
 * DelayedAction as its default kind. Nothing in the app posts that kind.
 */
final class DelayedActionCameraPart implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedActionCameraPart(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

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
