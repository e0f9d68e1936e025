package app.ui4;

import android.hardware.camera2.CameraCaptureSession;
import java.util.Objects;
import app.callbacks2.LogUtil;
import app.camera.SessionCallbacks;
import app.capture.CaptureSession;
import app.capture.SessionRegistry;
import app.capture.SessionState;

/**
 * CameraX Camera2 capture-session steps that the release build had merged into DeferredAction:
 * closing a synchronized capture session (kind 2) and forwarding onReady to a wrapped session
 * state callback (the other kinds). They read camera-camera2 internals that the served library no
 * longer holds and nothing in the app posts those kinds, so this file stays out of the build.
 */
final class DeferredActionCameraPart implements Runnable {
    // kind, target and argument: the fields and constructor of DeferredAction, which stand
    // there alone.

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                CaptureSession session = (CaptureSession) target;
                SessionState state = (SessionState) argument;
                SessionRegistry registry = session.registry;
                // Both lists change under the registry lock, so other holders of the lock never
                // see the session in only one of them.
                synchronized (registry.lock) {
                    registry.sessions.remove(session);
                    registry.pendingSessions.remove(session);
                }
                // Marked closed before the delegate is told to close.
                session.markClosed(state);
                // The delegate is closed only when a surface exists; a missing delegate then
                // throws NullPointerException.
                if (session.surface != null) {
                    Objects.requireNonNull(session.delegate);
                    session.delegate.close(state);
                } else {
                    session.toString();
                    LogUtil.isLoggable(5, "SyncCaptureSessionBase");
                }
                break;
            }
            // Any kind other than 0, 1 or 2 lands here.
            default: {
                SessionCallbacks.StateCallbackWrapper wrapper = (SessionCallbacks.StateCallbackWrapper) target;
                CameraCaptureSession session = (CameraCaptureSession) argument;
                wrapper.callback.onReady(session);
                break;
            }
        }
    }
}
