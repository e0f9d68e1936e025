package app.photo;

import android.content.Context;

import androidx.activity.ComponentActivity;

import app.di2.AppPreferences;
import app.ui4.PermissionRequester;
import app.util2.LinkOpener;

import net.dordaren.view.activities.PhotoFullScreenActivity;

/**
 * Write-storage permission for saving a photo to the phone's gallery; the denial count is stored
 * under permissionDenialCountWriteStorage. Only Android versions before 10 need it, so the photo
 * screen creates it only there.
 */
public final class WriteStoragePermissionRequest extends PermissionRequester {

    public WriteStoragePermissionRequest(PhotoFullScreenActivity activity) {
        super(activity, activity);
    }

    /** For the photo form screen's save-to-phone switch. */
    public WriteStoragePermissionRequest(ComponentActivity activity) {
        super(activity, activity);
    }

    @Override
    public final String getAnalyticsName() {
        return "write_storage";
    }

    @Override
    public final String getPermission() {
        return "android.permission.WRITE_EXTERNAL_STORAGE";
    }

    @Override
    public final AppPreferences.PrefKey<Integer> getPermissionState() {
        return AppPreferences.permissionDenialCountWriteStorage;
    }

    @Override
    public final void onSdkTooOld(Context context) {
        // Before runtime permissions the install grants it.
        onGranted();
    }

    /**
     * After repeated denials the system no longer asks, so the app's settings page is where the
     * permission can still be granted.
     */
    @Override
    public final void onOpenSettings(Context context) {
        LinkOpener.openAppSettings(context);
    }
}
