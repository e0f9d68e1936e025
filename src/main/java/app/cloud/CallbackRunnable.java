package app.cloud;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.CameraDeviceCompat;

import app.callback.ResultCallback;
import drive.DriveClient;

/**
 * Dispatches by kind. Target and argument are cast unchecked, so a mismatched pair throws
 * ClassCastException only when run.
 */
public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // DriveCallback.onSuccess → levererar Drive-klienten på workerns executor
                ((ResultCallback) target).onSuccess((DriveClient) argument);
                return;
            // Every kind other than 0 lands here, so target must be a
            // CameraDeviceCompat.StateCallbackExecutorWrapper.
            default:
                // Vidarebefordrar onOpened till kamerasessionens callback
                ((CameraDeviceCompat.StateCallbackExecutorWrapper) target)
                        .callback.onOpened((CameraDevice) argument);
                return;
        }
    }
}
