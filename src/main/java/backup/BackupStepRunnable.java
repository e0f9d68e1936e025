/*
 * Runnable that either fills the backup screen with sync status label and value texts, or forwards
 * a camera session's configured event to the wrapped state callback. The shared list field holds
 * the SyncStatusMessages in the first case and the session in the second.
 */
package backup;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat;

import net.dordaren.view.activities.backup.BackupActivity;

import app.sync.SyncStatusMessages;

/**
 * Runs one of two actions chosen by type. Type 0 needs a BackupActivity and SyncStatusMessages;
 * every other type needs a CameraCaptureSessionCompat.StateCallbackExecutorWrapper and a
 * CameraCaptureSession.
 */
public final class BackupStepRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object list;

    public BackupStepRunnable(int value, Object obj, Object obj2) {
        type = value;
        target = obj;
        list = obj2;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object obj2 = list;
        Object target = this.target;
        switch (type) {
            case 0: {
                BackupActivity activity = (BackupActivity) target;
                SyncStatusMessages syncStatusMessages = (SyncStatusMessages) obj2;
                int defaultId = BackupActivity.DEFAULT_ID;
                // getStatusTexts is called only when the runnable runs, with the activity as its
                // Context.
                activity.showLabelAndValue(syncStatusMessages.getStatusTexts(activity));
                return;
            }
            default: {
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper callbackWrapper =
                        (CameraCaptureSessionCompat.StateCallbackExecutorWrapper) target;
                CameraCaptureSession captureSession = (CameraCaptureSession) obj2;
                // Calls onConfigured on the wrapped callback, using the session stored in list, on
                // whatever thread runs this runnable.
                callbackWrapper.wrappedCallback.onConfigured(captureSession);
                return;
            }
        }
    }
}
