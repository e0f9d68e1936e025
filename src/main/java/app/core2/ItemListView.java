/*
 * View contract for a reminder list: shows new or updated reminders, shows an empty state and
 * hides the progress indicator.
 */
package app.core2;

import java.util.List;

import app.callback.EventListener;
import app.notification.Reminder;

public interface ItemListView extends LifecycleListener, EventListener {
    void showNewItems(List<Reminder> reminders);

    void showUpdatedItems(List<Reminder> reminders);

    void showEmptyState();

    void hideProgress();
}
