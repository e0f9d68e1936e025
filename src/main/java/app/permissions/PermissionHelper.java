package app.permissions;

import android.content.Context;

import app.util2.DialogFactory;
import app.util2.NotificationHelper;
import dialogs.AppDialog;

import net.dordaren.R;

/**
 * What a screen shows once a runtime permission was refused.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /**
     * Tells the user that reminders need notifications and offers the system's notification
     * settings, where a refused permission can still be granted.
     */
    public static void showPermissionInfo(Context context) {
        AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(context);
        builder.title = context.getText(R.string.notifications_needed_header);
        builder.setMessage(context.getText(R.string.notifications_needed_body));
        builder.setPrimaryButtonText(R.string.open_settings);
        builder.setSecondaryButtonText(R.string.cancel);
        builder.primaryCallback = dialog -> NotificationHelper.openNotificationSettings(context);
        builder.show();
    }
}
