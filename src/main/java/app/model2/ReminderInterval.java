/*
 * Maps stored reminder-interval ids 1 to 5 to a label resource and a Duration.
 */
package app.model2;

import java.time.Duration;

import net.dordaren.R;

public enum ReminderInterval {
	EVERY_THIRTY_MINUTES(1, R.string.every_thirty_minutes, Duration.ofMinutes(30L)),
	EVERY_HOUR(2, R.string.every_hour, Duration.ofHours(1L)),
	EVERY_TWO_HOURS(3, R.string.every_two_hours, Duration.ofHours(2L)),
	EVERY_THREE_HOURS(4, R.string.every_three_hours, Duration.ofHours(3L)),
	/**
	 * OFF is represented by a zero Duration, not by null.
	 */
	OFF(5, R.string.off, Duration.ZERO);

	public final int id;
	public final int labelRes;
	public final Duration interval;

	private ReminderInterval(int id, int labelRes, Duration duration) {
		this.id = id;
		this.labelRes = labelRes;
		this.interval = duration;
	}

	/**
	 * An unknown id, such as 0, is logged and resolves to EVERY_THREE_HOURS instead of null.
	 */
	public static ReminderInterval fromId(int id) {
		ReminderInterval reminderInterval = null;
		for (ReminderInterval currentReminderInterval : ReminderInterval.values()) {
			if (currentReminderInterval.id == id) {
				reminderInterval = currentReminderInterval;
				break;
			}
		}

		if (reminderInterval == null) {
			com.google.gson.internal.ErrorLogger.log("Non-existing water reminder state id!");
			reminderInterval = EVERY_THREE_HOURS;
		}

		return reminderInterval;
	}
}
