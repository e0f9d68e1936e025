/*
 * Reacts to a notification permission request from the overview screen. Both outcomes reload the
 * list, and a denial also shows permission information.
 */
package app.listeners;

import app.permissions.PermissionHelper;
import app.ui4.PermissionRequester;
import net.dordaren.view.activities.NotificationOverviewActivity;

public final class NotificationOverviewListener implements PermissionRequester.PermissionCallback {
    public final NotificationOverviewActivity activity;

    public NotificationOverviewListener(NotificationOverviewActivity notificationOverviewActivity) {
        this.activity = notificationOverviewActivity;
    }

    @Override
    public final void onDenied() {
        NotificationOverviewActivity notificationOverviewActivity = this.activity;
        int i = NotificationOverviewActivity.initialIndex;
        notificationOverviewActivity.loadItems();
        PermissionHelper.showPermissionInfo(notificationOverviewActivity);
    }

    @Override
    public final void onGranted() {
        NotificationOverviewActivity notificationOverviewActivity = this.activity;
        int i = NotificationOverviewActivity.initialIndex;
        notificationOverviewActivity.loadItems();
    }
}
