/*
 * Checks the image type of a chosen file once an earlier step reports success. An allowed MIME
 * type is forwarded to the picker's listener as the selected file. Any other type becomes an
 * UnsupportedPhotoTypeException sent through the picker. Errors from the earlier step are passed
 * to the picker unchanged.
 */
package app.photo;

import android.os.Build;

import java.io.File;

import net.dordaren.data.exceptions.UnsupportedPhotoTypeException;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.util2.FileUtils;

public final class PhotoFormatValidator implements ResultCallback {
    public final PhotoPicker picker;
    public final File file;

    public PhotoFormatValidator(PhotoPicker picker, File file) {
        this.picker = picker;
        this.file   = file;
    }

    @Override
    public final void onError(Object o) {
        Exception e = (Exception) o;
        this.picker.reportError(e);
    }

    @Override
    public final void onSuccess(Object o) {
        // The Void result carries nothing; only the file stored at construction matters.
        Void v       = (Void) o;

        File file = this.file;
        String mimeType = FileUtils.getImageMimeType(file.getAbsolutePath());
        // Allow-list of formats; HEIF passes only on SDK 28 and above. A null MIME type fails
        // every check and is rejected.
        boolean valid = "image/webp".equals(mimeType)
                || "image/jpeg".equals(mimeType)
                || "image/jpg".equals(mimeType)
                || "image/png".equals(mimeType)
                || "image/bmp".equals(mimeType)
                || ("image/heif".equals(mimeType) && Build.VERSION.SDK_INT >= 28);

        PhotoPicker picker = this.picker;
        if (!valid) {
            // Logs the rejected type, for example image/gif, before reporting the error.
            ErrorReporter.log("Unsupported format - " + mimeType);
            picker.reportError(new UnsupportedPhotoTypeException());
        } else {
            ErrorReporter.logEvent("photo_select_success");
            PhotoPicker.PhotoPickerListener listener = picker.listener;
            // With no listener, an accepted file is dropped.
            if (listener != null) {
                listener.onFileSelected(file);
            }
        }
    }
}
