/*
 * Sets up the shared permission request flow for the camera. It supplies the permission string,
 * the analytics name and the preference key that counts camera denials. It fills in two hooks:
 * when the base class reports the SDK as too old it grants at once, and when settings are needed
 * it shows the camera permission dialog.
 */
package app.photo;

import android.content.Context;

import app.di2.AppPreferences;
import app.listeners.OnboardingCallback;
import app.ui4.PermissionRequester;
import app.util2.DialogFactory;

import net.dordaren.view.activities.FormActivity;

public final class CameraPermissionRequest extends PermissionRequester {
    /**
     * Activity that hosts the settings dialog, kept apart from the two activities handed to the
     * base class.
     */
    public final FormActivity activity2;

    public CameraPermissionRequest(FormActivity activity1, FormActivity activityForResult, FormActivity dialogActivity) {
        super(activity1, activityForResult);
        this.activity2 = dialogActivity;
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
        // Grants without any prompt, so the granted path runs directly on such devices.
        onGranted();
    }

    @Override
    public final void onOpenSettings(Context context) {
        FormActivity activity = this.activity2;
        // The same activity serves as the dialog's host and as the OnboardingCallback's target.
        DialogFactory.buildCameraPermissionDialog(activity, new OnboardingCallback(activity)).show();
    }
}
