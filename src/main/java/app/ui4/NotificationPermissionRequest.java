/*
 * Configures a PermissionRequester for the notification permission: an analytics name, a minimum
 * SDK, the permission string and the preference key that counts denials. onOpenSettings either
 * shows a rationale dialog whose primary button opens settings, or reports granted or denied from
 * whether notifications are enabled right now. onSdkTooOld resolves the same way, using the
 * rationale dialog only when notifications are off and showRationaleFirst is set.
 */
package app.ui4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import dialogs.AppDialog;
import app.listeners.MultiActionListener;
import app.di2.AppPreferences;
import androidx.activity.ComponentActivity;
import app.util2.DialogFactory;
import app.util2.NotificationHelper;

import net.dordaren.R;

public final class NotificationPermissionRequest extends PermissionRequester {
    public final boolean showRationaleFirst;

    public NotificationPermissionRequest(ComponentActivity owner, boolean showRationaleFirst) {
        super(owner, owner);
        this.showRationaleFirst = showRationaleFirst;
    }

    @Override
    public final String getAnalyticsName() {
        return "notif";
    }

    @Override
    public final int getMinSdk() {
        return Build.VERSION_CODES.TIRAMISU;  // API 33
    }

    @Override
    @SuppressLint("InlinedApi")
    public final String getPermission() {
        return "android.permission.POST_NOTIFICATIONS";
    }

    @Override
    public final AppPreferences.PrefKey<Integer> getPermissionState() {
        return AppPreferences.permissionDenialCountNotification;
    }

    @Override
    public final void onOpenSettings(Context ctx) {
        // With the rationale, neither onGranted nor onDenied is called here. The outcome is left
        // to the dialog's buttons.
        if (this.showRationaleFirst) {
            com.google.gson.internal.PickerAndSettingsCallbacks openListener = new com.google.gson.internal.PickerAndSettingsCallbacks(6, ctx);
            AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(ctx);
            // build title, message, buttons
            Context builderContext = builder.context;
            builder.title = builderContext.getText(R.string.notifications_needed_header);
            builder.setMessage(builderContext.getText(R.string.notifications_needed_body));
            builder.setPrimaryButtonText(R.string.open_settings);
            builder.setSecondaryButtonText(R.string.cancel);
            builder.primaryCallback = new MultiActionListener(5, openListener);
            builder.show();
        } else if (NotificationHelper.isNotificationsEnabled(ctx)) {
            this.onGranted();
        } else {
            this.onDenied();
        }
    }

    @Override
    public final void onSdkTooOld(Context ctx) {
        if (NotificationHelper.isNotificationsEnabled(ctx)) {
            this.onGranted();
        } else if (this.showRationaleFirst) {
            // Calls onOpenSettings, which takes its rationale branch because the flag is set.
            this.onOpenSettings(ctx);
        } else {
            this.onDenied();
        }
    }
}
