package app.photo;

import android.content.ActivityNotFoundException;
import android.os.Build;
import android.provider.MediaStore;
import app.analytics.ErrorReporter;
import app.core2.SyncSettingsView;

/**
 * launchPicker as the release build had it, with the activity library's visual-media
 * request inlined (picker limit probe, image-only request). PhotoPicker now builds the request
 * with the served library; this copy reads the library's internals by their release names, so
 * this file stays out of the build.
 */
final class PhotoPickerRequestPart {

    public final void launchPicker() {
        ErrorReporter.logEvent("photo_select_clicked");
        SyncSettingsView timer = this.timer;
        // The timeout is extended by three minutes, 180000 ms, before leaving the app.
        timer.extendTimeout(TIMEOUT_MS);

        try {
            f.h_2 launcher = this.launcher;
            if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && g.d_2.a() >= 2)) {
                MediaStore.getPickImagesMaxLimit();
            }
            g.e_2.b_2.a_2 mediaType = g.e_2.b_2.a_2.a;
            g.e_2.d_2      mediaRequest = g.e_2.d_2.a;
            f.l_2 request = new f.l_2();
            request.a = mediaRequest;
            gi.l_2.e(mediaType, "<set-?>");
            request.b = mediaType;
            launcher.a(request);
        } catch (ActivityNotFoundException e) {
            // With no activity to handle the request, the error is logged and passed to the
            // listener.
            ErrorReporter.logException(e);
            reportError(e);
        }
    }
}
