package app.photo;

import android.content.ActivityNotFoundException;
import android.os.Build;
import android.provider.MediaStore;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import app.analytics.ErrorReporter;
import app.core2.SyncSettingsView;

/**
 * launchPicker as the release build had it, with the activity library's visual-media
 * request inlined (picker limit probe, image-only request). PhotoPicker now builds the request
 * with the served library; this copy reads the library's private internals, so
 * this file stays out of the build.
 */
final class PhotoPickerRequestPart {

    public final void launchPicker() {
        ErrorReporter.logEvent("photo_select_clicked");
        SyncSettingsView timer = this.timer;
        // The timeout is extended by three minutes, 180000 ms, before leaving the app.
        timer.extendTimeout(TIMEOUT_MS);

        try {
            ActivityResultLauncher launcher = this.launcher;
            if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && g.d_2.a() >= 2)) {
                MediaStore.getPickImagesMaxLimit();
            }
            ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab mediaType = ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab.INSTANCE;
            ActivityResultContracts.PickVisualMedia.ImageOnly      mediaRequest = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
            PickVisualMediaRequest request = new PickVisualMediaRequest();
            request.mediaType = mediaRequest;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaType, "<set-?>");
            request.defaultTab = mediaType;
            launcher.launch(request);
        } catch (ActivityNotFoundException e) {
            // With no activity to handle the request, the error is logged and passed to the
            // listener.
            ErrorReporter.logException(e);
            reportError(e);
        }
    }
}
