package app.compat;

import android.hardware.camera2.CameraCaptureSession;

import app.compat.q0_2;
import app.compat.u_2;

/**
 * Kind 0 registers a back-callback observer on the activity. Other kinds pass the closed capture
 * session on to the wrapped callback.
 */
public final class CallbackRunnable implements Runnable {

    public final Object param1;

    public final Object param2;

    public final int kind;

    public CallbackRunnable(
            int kind,
            Object param1,
            Object param2) {

        this.param1 = param1;
        this.param2 = param2;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                u_2 baseActivity = (u_2) param1;
                q0_2 backCallback = (q0_2) param2;
                int ignored = u_2.Z;
                // The observer acts only on ON_CREATE, so it must be added before the activity is
                // created.
                baseActivity.q.a(new BackCallbackObserver(
                        backCallback,
                        baseActivity));
                return;
            default:
                ((v.a_2.c_2) param1).a.onClosed((CameraCaptureSession) param2);
        }
    }
}
