package app.core2;

import app.listeners.ResultCallback2;
import net.dordaren.view.activities.NotificationOverviewActivity;

/**
 * Opens the notification overview for the given activity and reports back through the callback.
 */
public interface NotificationOverviewOpener {
    void open(NotificationOverviewActivity notificationOverviewActivity, ResultCallback2 resultCallback2);
}
