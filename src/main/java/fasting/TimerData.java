package fasting;

import androidx.datastore.preferences.protobuf.IntEnums;

import app.analytics.ErrorReporter;

import java.time.Duration;
import java.time.LocalDateTime;

public final class TimerData {
	public final LocalDateTime now;

	public final LocalDateTime start;
	public final LocalDateTime end;

	public TimerData(LocalDateTime now, LocalDateTime start, LocalDateTime end) {
		this.now = now;
		this.start = start;
		this.end = end;
	}
	/**
	 * Fraction of start-to-end that has passed. Before end it is capped at 0.99, so it never shows
	 * complete early. Exactly at end it is 1.0. After end it may exceed 1: 8:00-20:00 at 23:00
	 * gives 1.25. Before start it is clamped to 0.
	 */
	public static float getProgress(LocalDateTime now, LocalDateTime start, LocalDateTime end) {
		// Duration of the fast, for example between 8:00AM - 8:00PM says 12 hours
		Duration elapsed = Duration.between(start, end);

		// Time passed since the start
		Duration ended = Duration.between(start, now);

		float remaining = ((float) ended.toMillis()) / elapsed.toMillis();

		if (now.isBefore(end)) {
			remaining = Math.min(0.99f, remaining);
		} else if (now.equals(end)) {
			remaining = 1.0f;
		} else {
			remaining = Math.max(1.0f, remaining);
		}

		return Math.max(0, remaining);
	}
	/**
	 * An unrecognised type is reported, then falls back to FormValue so a timer is still returned.
	 */
	public FastTimer createTimer(int timerType) {
		FastTimer fastTimer;

		if (IntEnums.matches(1, timerType)) {
			fastTimer = new FormValue(this);
		} else if (IntEnums.matches(2, timerType)) {
			fastTimer = new ElapsedTimer(this);
		} else {
			// We should never get here, but just in case provide something, so it does not crash
			ErrorReporter.report(new RuntimeException("Non-existing timer type. Should not happen!"));
			fastTimer = new FormValue(this);
		}

		return fastTimer;
	}
}
