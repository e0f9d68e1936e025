package app.listeners;

import app.compat.DispatchRunnable;
import app.tasks.CoroutineUtils;
import camera.CaptureSessionBase;
import camera.CaptureSessionImpl;
import camera.CaptureSessionRepository;

/**
 * CameraX's Camera2 capture-session close step (listing the session as closing, closing it and
 * queueing the follow-up on the session executor), which the release build had merged into
 * ActivityTaskRunnable as its default kind. It reads camera-camera2 internals that the served
 * library no longer holds and nothing in the app posts that kind, so this file stays out of the
 * build.
 */
final class ActivityTaskRunnableCameraPart implements Runnable {
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        switch (this.type) {
            default:
                // Every type other than 0 and 1 ends here and expects a CaptureSessionImpl.
                CaptureSessionBase session = (CaptureSessionImpl) this.target;
                CaptureSessionImpl.logClose();
                // Throws with this message if the session was never opened, before anything is
                // registered or closed.
                CoroutineUtils.checkNotNull(session.sessionCompat, "Need to call openCaptureSession before using this API.");
                CaptureSessionRepository repository = session.repository;
                // The session is listed as closing under the repository lock before close is
                // called, so the repository already knows of it when closing starts.
                synchronized (repository.lock) {
                    repository.closingSessions.add(session);
                }
                session.sessionCompat.impl.session.close();
                // Follow-up work is queued on the session executor only after close has been
                // issued.
                session.executor.execute(new DispatchRunnable(2, session));
                return;
        }
    }
}
