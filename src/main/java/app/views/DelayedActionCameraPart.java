package app.views;

import app.callbacks2.Session;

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
        Session context;

        switch (this.kind) {
            default:
                context = (Session) this.target;
                context.close();
                return;
        }
    }
}
