package app.core2;

import java.time.Duration;

/**
 * A module that owns timed tasks: reminders, reports and goal alarms. AlarmScheduler collects the
 * pending reminders of every bound scheduler through handle(), so that all alarms can be set again
 * at once. The durations are the offsets from now at which a task's next occurrence is counted.
 */
public interface TimedTaskScheduler {
    /**
     * No offset: the next occurrence is counted from the current time.
     */
    Duration NO_TIME = Duration.ZERO;

    /**
     * Offset used when tasks are set again from the app, so a task due at this very moment moves to
     * its next occurrence instead of firing at once.
     */
    Duration TIMEOUT_SHORT = Duration.ofSeconds(10);

    /**
     * Offset used by a receiver right after its reminder fired, so an alarm delivered a little early
     * is not set again for the same time.
     */
    Duration TIMEOUT_LONG = Duration.ofMinutes(5);

    /**
     * Hands the scheduler's pending reminders, as a List of Reminder (empty when none is due), to
     * the handler, which merges them with those of the other schedulers.
     */
    void handle(ListMergeHandler callback);
}
