package app.listeners;

import android.content.Context;
import android.content.Intent;

import camera.CameraSession;
import capture.PendingCapture;
import errors.ErrorInfo;
import status.CameraStatus;

import net.dordaren.view.activities.OnboardingActivity;

/**
 * Runnable shared by three posters: id 0 starts onboarding from debug, 1 completes a pending
 * capture, and any other value handles a removed camera.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int id;
    public final Object target;

    public MultiTaskRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                DebugOptionListener debugOptionListener = (DebugOptionListener) target;
                debugOptionListener.getClass();

                Context context = debugOptionListener.activity;
                Intent intent = new Intent(context, OnboardingActivity.class);
                // This extra is always set to true here; no other extra is added.
                intent.putExtra("LAUNCHED_FROM_DEBUG_SCREEN", true);
                context.startActivity(intent);
                return;
            }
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
