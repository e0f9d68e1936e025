/*
 * Permission request for reading external storage on the debug screen, with the analytics name
 * debug and its own denial counter. When the base class reports the SDK as too old it grants at
 * once. When the user has to go to settings, it builds a dialog with the photo access title and
 * message, an open settings button wired to this request and a cancel button.
 */
package app.photo;

import android.content.Context;

import app.di2.AppPreferences;
import app.listeners.TagGroupCallback2;
import app.ui4.PermissionRequester;
import app.util2.DialogFactory;

import camera.control.CallbackAdapter;

import net.dordaren.R;
import net.dordaren.view.activities.DebugActivity;

public final class StoragePermissionRequest extends PermissionRequester {
    public final DebugPhotoHolder holder;

    public StoragePermissionRequest(DebugPhotoHolder holder, DebugActivity activity1, DebugActivity activity2) {
        super(activity1, activity2);
        this.holder = holder;
    }

    @Override
    public final String getAnalyticsName() {
        return "debug";
    }

    @Override
    public final String getPermission() {
        return "android.permission.READ_EXTERNAL_STORAGE";
    }

    @Override
    public final AppPreferences.PrefKey<Integer> getPermissionState() {
        return AppPreferences.permissionDenialCountReadStorage;
    }

    @Override
    public final void onSdkTooOld(Context context) {
        onGranted();
    }

    @Override
    public final void onOpenSettings(Context context) {
        DebugActivity activity = this.holder.activity;
        // The primary button runs through a TagGroupCallback2 that wraps this CallbackAdapter,
        // which is bound to this request.
        CallbackAdapter listener = new CallbackAdapter(4, this);
        dialogs.AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(activity);
        // The title and message are resolved through the builder's own context.
        Context ctx = builder.context;
        builder.title = ctx.getText(R.string.permission_access_photos_dialog_title);
        builder.setMessage(ctx.getText(R.string.permission_access_photos_dialog_content));
        builder.setPrimaryButtonText(R.string.open_settings);
        builder.setSecondaryButtonText(R.string.cancel);
        builder.primaryCallback = new TagGroupCallback2(listener);
        builder.show();
    }
}
