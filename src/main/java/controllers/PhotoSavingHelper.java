package controllers;

import androidx.activity.ComponentActivity;

import app.di2.Modules;
import app.photo.WriteStoragePermissionRequest;
import app.photo2.GallerySettings;
import app.ui4.PermissionRequester;
import services.FlagsService;

/**
 * What the photo form screen needs to turn on saving photos to the phone: the write-storage
 * permission request, made only where the system still asks for it (null elsewhere), and the
 * flags the request records.
 */
public final class PhotoSavingHelper {
    public final PermissionRequester permissionRequester;
    public final FlagsService flagsService = new FlagsService();

    /** Must run while the activity is created, since the request registers for a result. */
    public PhotoSavingHelper(ComponentActivity activity) {
        this.permissionRequester = Modules.get(GallerySettings.class).needsStoragePermission()
                ? new WriteStoragePermissionRequest(activity) : null;
    }
}
