package app.listeners;

/*
 * Roles moved out of MultiTaskRunnable: the camera library's pending-capture completion (id 1) and
 * removed-camera handling (any other id), which R8 merged into the class. Nothing in the app
 * creates a MultiTaskRunnable for them, and camera.CameraSession, capture.PendingCapture,
 * errors.ErrorInfo and status.CameraStatus are not in the app. Kept verbatim; this file is not
 * built.
 */

import camera.CameraSession;
import capture.PendingCapture;
import errors.ErrorInfo;
import status.CameraStatus;

public final class MultiTaskRunnableOtherKinds implements Runnable {
    public final int id;
    public final Object target;

    public MultiTaskRunnableOtherKinds(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 1: {
                PendingCapture pendingCapture = (PendingCapture) target;
                pendingCapture.complete();
                return;
            }
            default: {
                CameraSession session = (CameraSession) target;
                session.debugLog("Camera is removed. Updating state and cleaning up.");
                // A camera that is already releasing or released is left alone, so a repeated
                // removal notice does nothing.
                if (session.state == CameraSession.InternalState.RELEASING || session.state == CameraSession.InternalState.RELEASED) {
                    return;
                }

                // CLOSED is published before the state moves to RELEASING, and both carry the same
                // error info.
                ErrorInfo errorInfo = new ErrorInfo(8, null);
                session.statusPublisher.publish(CameraStatus.Kind.CLOSED, errorInfo);
                session.setState(CameraSession.InternalState.RELEASING, errorInfo, true);

                session.openHelper.reset();
                session.configHelper.reset();

                // With a capture session the camera is closed first; without one the release
                // finishes at once.
                if (session.captureSession != null) {
                    session.closeCamera();
                    return;
                } else {
                    session.finishRelease();
                    return;
                }
            }
        }
    }
}
