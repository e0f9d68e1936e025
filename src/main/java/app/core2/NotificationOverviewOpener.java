package app.core2;

import java.util.List;

import app.callback.ResultListener;
import net.dordaren.view.activities.NotificationOverviewActivity;

/**
 * Opens the notification overview for the given activity and reports back through the callback.
 */
public interface NotificationOverviewOpener {
    /**
     * Builds the overview's rows: section headers (String) and NotificationsAdapter.ToggleItem rows
     * whose payload is the row code (Integer) or a Goal.
     */
    void load(NotificationOverviewActivity notificationOverviewActivity, ResultListener<List> resultCallback2);
}
