/*
 * Handles a permission outcome for a report activity: a grant turns notifications on and refreshes
 * the title, while a denial only refreshes the title.
 */
package app.listeners;

import net.dordaren.view.activities.ReportActivity;
import app.ui4.PermissionRequester;

public final class ReportCallbacks implements PermissionRequester.PermissionCallback {
    public final ReportActivity activity;

    public ReportCallbacks(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        int noValue = ReportActivity.NO_VALUE;
        // Notifications are enabled before updateTitle, so the refreshed title already sees the
        // new setting.
        activity.setNotificationsEnabled(true);
        activity.updateTitle();
    }

    @Override
    public final void onDenied() {
        int noValue = ReportActivity.NO_VALUE;
        activity.updateTitle();
    }
}
