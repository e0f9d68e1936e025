package fasting;

import java.time.Duration;
import java.time.LocalDateTime;

/**
 * The timer that counts down: its progress and time are what is left of the span in source, which
 * must be TimerData.
 */
public final class ElapsedTimer implements FastTimer {
	public final Object source;

	public ElapsedTimer(Object source) {
		this.source = source;
	}

	/**
	 * Percent of the span still left. With 8:00-20:00 and now 13:15, 6h45m / 12h = 0.5625 gives
	 * 56. Once the end is reached it gives 0.
	 */
	@Override
	public int getProgressPercent() {
		final TimerData data = (TimerData) source;
		final LocalDateTime now = data.now;
		final LocalDateTime start = data.start;
		final LocalDateTime end = data.end;

		float remaining = 0;

		if (now.isBefore(end)) {
			// Duration of the fast, for example between 8:00AM - 8:00PM says 12 hours
			final Duration elapsed = Duration.between(start, end);

			// Duration remaining, for example now is 1:15PM and difference between 1:15PM - 8:00PM will show 06:45
			final Duration ended = Duration.between(now, end);

			remaining = ((float) ended.toMillis()) / elapsed.toMillis();
		}

		remaining = Math.max(0, remaining);

		// Anything left under 1% shows as 1 rather than rounding to 0. So 0 means finished.
		if (remaining < 0.000001f) {
			return 0;
		} else if (remaining < 0.01f) {
			return 1;
		} else {
			return Math.round(remaining * 100);
		}
	}

	/**
	 * This is time left until end, not time since start. It is clamped at 0 after end.
	 */
	@Override
	public long getElapsedMillis() {
		TimerData timerData = (TimerData) source;
		LocalDateTime now = timerData.now;
		LocalDateTime end = timerData.end;

		// Duration remaining, for example now is 1:15PM and difference between 1:15PM - 8:00PM will show around 6h 45m
		Duration remaining = Duration.between(now, end);

		// Cannot be negative
		return Math.max(0, remaining.toMillis());
	}
}
