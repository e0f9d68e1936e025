package app.core2;

import anonymization.ObserverRegistry;
import app.callback.ResultListener;
import app.callbacks.UploadCallback;

/**
 * Today's meal insights. Achievements register with it to be told when the meals progress
 * changes.
 */
public interface GoalSettingsView extends ObserverRegistry {
    /**
     * Loads today's meals progress again and tells the observers.
     */
    void showLoading();

    /**
     * Loads today's meals progress and hands it to the listener.
     */
    void setReminderListener(ResultListener reminderListener);

    /**
     * Loads today's meals progress range for the callback.
     */
    void showDetails(UploadCallback uploadCallback);
}
