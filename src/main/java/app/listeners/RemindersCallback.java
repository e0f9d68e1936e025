/*
 * Calls updateReminderViews on the RemindersActivity after a permission request, whether the
 * permission was granted or denied, so both outcomes redraw the same views.
 */
package app.listeners;

import app.ui4.PermissionRequester;

import net.dordaren.view.activities.RemindersActivity;

public final class RemindersCallback implements PermissionRequester.PermissionCallback {
    public final RemindersActivity activity;

    public RemindersCallback(RemindersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        int i = RemindersActivity.NONE;
        activity.updateReminderViews();
    }

    @Override
    public final void onDenied() {
        int i = RemindersActivity.NONE;
        activity.updateReminderViews();
    }
}
