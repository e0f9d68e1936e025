/*
 * Holds everything a camera capture needs, all filled in from outside: the target directory, file
 * and URI, the camera launcher, its permission request, the PIN lock timer and the listener that
 * receives errors. CaptureCallback reads these fields when the permission is granted.
 */
package app.photo;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import app.core2.SyncSettingsView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class PhotoCaptureSession {
    /**
     * Shared formatter for yyyyMMdd_HHmmss stamps in the US locale, so the digits do not depend on
     * the device locale.
     */
    public static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
    public static final long CAPTURE_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(3L);

    public PhotoFieldController listener;
    public SyncSettingsView     timer;
    public File                 photoDir;
    public File                 photoFile;
    public Uri                  photoUri;
    public ActivityResultLauncher                cameraLauncher;
    public CameraPermissionRequest cameraPermission;

    public final void notifyError(Exception e) {
        // With no listener, errors are dropped.
        PhotoFieldController listener = this.listener;
        if (listener != null) {
            listener.onError(e);
        }
    }
}
