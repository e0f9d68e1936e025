package camera.internal;

import android.hardware.camera2.CameraDevice;

import base.Event;

/**
 * Runs one of two actions chosen by kind: dispatching an event to a session, or
 * reporting a disconnected camera device to a callback.
 */
public final class CameraDisconnectTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public CameraDisconnectTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Kind 0 dispatches the event to the session; any other kind reports a disconnect. Target
        // and argument must match the casts of their kind, or a ClassCastException is thrown.
        switch (kind) {
            case 0: {
                CameraSession.dispatch((CameraSession) target, (Event) argument);
                return;
            }
            default: {
                v.s_2.b_2 callback = (v.s_2.b_2) target;
                final CameraDevice device = (CameraDevice) argument;
                //noinspection MissingPermission
                callback.a.onDisconnected(device);
                return;
            }
        }
    }

}
