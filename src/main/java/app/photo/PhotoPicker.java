/*
 * Wraps the system photo picker for a single image. The constructor registers a PickVisualMedia
 * launcher with the activity, which AndroidX permits only before the activity is started. It also
 * picks a temporary cache directory. launchPicker extends the PIN lock delay and starts the
 * picker; launch failures and later errors reach the listener through reportError.
 */
package app.photo;

import android.content.ActivityNotFoundException;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import app.analytics.ErrorReporter;
import app.core2.SyncSettingsView;
import app.di2.Modules;
import app.listeners.PinProtectedActivity;
import app.photo2.PhotoTempDirs;

import camera.control.ClearOptionsCallback;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class PhotoPicker {
    /**
     * Same value as PhotoCaptureSession.CAPTURE_TIMEOUT_MS, so picking and capturing get the same
     * lock delay.
     */
    public static final long TIMEOUT_MS = TimeUnit.MINUTES.toMillis(3L);

    public final File              cacheDir;
    public final SyncSettingsView  timer;
    public final ActivityResultLauncher             launcher;
    public final PinProtectedActivity fragment;
    /**
     * Mutable; reportError and PhotoFormatValidator both check it for null before calling it.
     */
    public PhotoPickerListener     listener;

    public PhotoPicker(PinProtectedActivity activity, PhotoPickerListener listener, SyncSettingsView timer) {
        this.fragment = activity;
        this.listener = listener;
        ActivityResultContracts.PickVisualMedia contract = new ActivityResultContracts.PickVisualMedia();
        // Picker results arrive in a ClearOptionsCallback that holds this picker.
        this.launcher = activity.registerForActivityResult(contract, new ClearOptionsCallback(2, this));
        this.timer    = timer;
        // The temporary directory is chosen once, when the picker is built.
        this.cacheDir = Modules.get(PhotoTempDirs.class).selectTempDir();
    }

    public final void reportError(Exception e) {
        PhotoPickerListener listener = this.listener;
        if (listener != null) {
            listener.onError(e);
        }
    }

    public final void launchPicker() {
        ErrorReporter.logEvent("photo_select_clicked");
        SyncSettingsView timer = this.timer;
        // The PIN lock waits three minutes, 180000 ms, while the picker is open outside the app.
        timer.setLockDelay(TIMEOUT_MS);

        try {
            ActivityResultLauncher launcher = this.launcher;
            // One image, picked in the system photo picker.
            PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build();
            launcher.launch(request);
        } catch (ActivityNotFoundException e) {
            // Only a missing picker activity is caught; it is reported and then passed on to the
            // listener.
            ErrorReporter.report(e);
            reportError(e);
        }
    }

    public interface PhotoPickerListener {
        void onFileSelected(File file);
        void onError(Exception e);
    }
}
