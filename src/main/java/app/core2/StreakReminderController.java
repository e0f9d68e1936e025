package app.core2;

import java.time.Duration;

import app.callback.EventListener;
import net.dordaren.receivers.StreakLostCallback;

/**
 * Reminds the user when the streak of daily entries is about to be lost.
 */
public interface StreakReminderController extends TimedTaskScheduler, EventListener {
    /**
     * Schedules the streak-lost alarm for its next time after the given interval from now.
     */
    void setReminderInterval(Duration interval);

    /**
     * Checks whether yesterday's entry is missing and, if the streak was lost, tells the callback.
     */
    void showStreakLost(StreakLostCallback streakLostCallback);
}
