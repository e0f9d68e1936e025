package app.ui4;

import android.os.Build;

import app.photo.WriteStoragePermissionRequest;

import net.dordaren.view.activities.PhotoFullScreenActivity;

/**
 * Holds the photo screen's write-storage request. Only Android versions before 10 need that
 * permission to save a photo to the phone, so view stays null from Android 10 on.
 */
public final class SectionController {
    public final PermissionRequester view;

    public SectionController(PhotoFullScreenActivity activity) {
        // Registered while the screen is created, as the Activity Result API requires.
        this.view = Build.VERSION.SDK_INT < 29 ? new WriteStoragePermissionRequest(activity) : null;
    }
}
