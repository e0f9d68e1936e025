/*
 * Receives a loaded day entry and immediately shows a meal reminder notification for it from the
 * debug notifications screen. The group and details flag it uses are fixed at construction.
 */
package app.listeners;

import app.callback.ResultListener;
import app.store.DateTimeValue;
import app.util2.NotificationHelper;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.view.activities.DebugNotificationsActivity;

public final class DebugNotificationsResultListener implements ResultListener {

    public final boolean showDetails;
    public final DateTimeValue group;
    public final DebugNotificationsActivity activity;

    public DebugNotificationsResultListener(DebugNotificationsActivity activity, DateTimeValue group, boolean showDetails) {
        this.activity = activity;
        this.group = group;
        this.showDetails = showDetails;
    }

    @Override
    public final void onResult(Object source) {
        // The result must be a DayEntry and is passed on without a null check.
        DayEntry entry = (DayEntry) source;
        DebugNotificationsActivity activity = this.activity;
        NotificationHelper.showMealReminderNotification(activity, entry, group, showDetails);
    }
}
