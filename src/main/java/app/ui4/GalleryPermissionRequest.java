/*
 * Configures PermissionRequester for saving photos: it asks for WRITE_EXTERNAL_STORAGE, keeps
 * denial state under its own preference key and reports under the analytics name gallery. When the
 * flow sends the user to settings, it shows a dialog explaining the reason, and the dialog's
 * primary button runs a settings callback. On an SDK the base class treats as too old, it grants
 * straight away.
 */
package app.ui4;

import android.Manifest;
import android.content.Context;

import app.di2.AppPreferences;
import app.dialogs.PositiveButtonCallback;
import app.listeners.PinProtectedActivity;
import app.listeners.TagGroupCallback2;
import app.util2.DialogFactory;
import net.dordaren.R;
import dialogs.AppDialog;

public final class GalleryPermissionRequest extends PermissionRequester {
    public final PinProtectedActivity permissionContext;

    public GalleryPermissionRequest(PinProtectedActivity activity, PinProtectedActivity context, PinProtectedActivity permissionContext) {
        super(activity, context);
        this.permissionContext = permissionContext;
    }

    @Override
    public void onOpenSettings(Context context) {
        // The dialog is built on permissionContext, not on the passed context, and the same
        // activity backs the settings callback run by the primary button.
        Context dialogContext;
        TagGroupCallback2 settingsCallback = new TagGroupCallback2(dialogContext = this.permissionContext);
        AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(dialogContext);
        builder.title = builder.context.getText(R.string.permission_access_photos_dialog_title);
        builder.setMessage(dialogContext.getString(R.string.this_lets_you_save_images) + " "
                + dialogContext.getString(R.string.enable_functionality_open_settings));
        builder.setPrimaryButtonText(R.string.open_settings);
        builder.setSecondaryButtonText(R.string.cancel);
        builder.primaryCallback = new PositiveButtonCallback(settingsCallback);
        builder.show();
    }

    @Override
    public void onSdkTooOld(Context context) {
        // Calls onGranted directly, so the caller continues as if access had been given.
        this.onGranted();
    }

    @Override
    public String getPermission() {
        return Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    @Override
    public AppPreferences.PrefKey<Integer> getPermissionState() {
        // Integer preference holding this permission's denial state, kept apart from the keys of
        // other permissions.
        return AppPreferences.permissionDenialCountWriteStorage;
    }

    @Override
    public String getAnalyticsName() {
        return "gallery";
    }
}
