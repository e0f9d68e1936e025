package app.ui4;

import android.content.Context;

import androidx.activity.ComponentActivity;

import app.di2.AppPreferences;
import app.listeners.PinProtectedActivity;
import app.listeners.SessionCallbacks;
import app.util2.DialogFactory;

/**
 * Camera permission for the AI meal screens; the denial count is stored under
 * permissionDenialCountCamera, shared with the form's own camera request.
 */
public final class CameraPermissionRequest extends PermissionRequester {
    /** The screen that asks; its settings dialog leads to the app's system settings. */
    public final PinProtectedActivity permission;
    /** Whether a request refused for good offers the settings dialog. */
    public final boolean offerSettings;

    public CameraPermissionRequest(PinProtectedActivity activity, ComponentActivity activityForResult, boolean offerSettings) {
        super(activity, activityForResult);
        this.permission = activity;
        this.offerSettings = offerSettings;
    }

    @Override
    public final String getAnalyticsName() {
        return "camera";
    }

    @Override
    public final String getPermission() {
        return "android.permission.CAMERA";
    }

    @Override
    public final AppPreferences.PrefKey<Integer> getPermissionState() {
        return AppPreferences.permissionDenialCountCamera;
    }

    @Override
    public final void onSdkTooOld(Context context) {
        // When the SDK is too old to ask, the request counts as granted.
        onGranted();
    }

    /** Without the settings dialog the refusal reaches the caller as a denial. */
    @Override
    public final void onOpenSettings(Context context) {
        if (offerSettings) {
            new dialogs.AppDialog(DialogFactory.buildCameraPermissionDialog(permission, new SessionCallbacks(this))).show();
        } else {
            PermissionCallback callback = this.callback;
            if (callback != null) {
                callback.onDenied();
            }
        }
    }
}
