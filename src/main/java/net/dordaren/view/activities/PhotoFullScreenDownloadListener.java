/*
 * Reacts to the outcome of a permission request for the full-screen photo. When it is granted, the
 * activity's photo file is saved to the gallery through settingsRepository. When it is denied, the
 * app settings screen opens. After the save, whatever its outcome, the download row loses its
 * click listener, becomes unclickable and is tinted gray, and a toast reports either success or an
 * unexpected error.
 */
package net.dordaren.view.activities;

import android.widget.Toast;

import ui.binding.PhotoGalleryBinding;
import app.callback.ResultListener;
import app.util2.LinkOpener;
import app.util2.DrawableUtils;
import app.ui4.PermissionRequester;

import net.dordaren.R;

public final class PhotoFullScreenDownloadListener
        implements PermissionRequester.PermissionCallback {

    public final PhotoFullScreenActivity activity;

    public PhotoFullScreenDownloadListener(PhotoFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        activity.settingsRepository.saveToGallery(
                activity.photoFile,
                new ResultListener() {
                    @Override
                    public final void onResult(Object value) {
                        // The ternary below unboxes this value, so a null result throws
                        // NullPointerException.
                        Boolean success = (Boolean) value;
                        ((PhotoGalleryBinding) activity.binding).rowFourth.setOnClickListener(null);
                        ((PhotoGalleryBinding) activity.binding).rowFourth.setClickable(false);
                        ((PhotoGalleryBinding) activity.binding).rowFourth.setBackground(null);
                        ((PhotoGalleryBinding) activity.binding).caption.setTextColor(activity.getColor(R.color.gray));
                        ((PhotoGalleryBinding) activity.binding).iconFourth.setImageDrawable(
                                DrawableUtils.getTintedDrawableByResId(
                                        R.drawable.ic_menu_download,
                                        R.color.gray,
                                        activity
                                )
                        );
                        // Only the toast text depends on success. The row is disabled either way,
                        // so it stays disabled after a failed save too.
                        Toast.makeText(
                                activity,
                                success ? R.string.photo_saved_to_phone
                                        : R.string.unexpected_error_occurred,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public final void onDenied() {
        // Denial opens app settings rather than asking for the permission again.
        LinkOpener.openAppSettings(activity);
    }
}
