package fasting;

import java.time.Duration;

/**
 * The timer that counts up (mode 1, "elapsed"): its progress and time are what has passed of the
 * span in the TimerData since its start. ElapsedTimer is its counterpart that counts down.
 */
public final class FormValue implements FastTimer {
	public final TimerData source;

	public FormValue(TimerData source) {
		this.source = source;
	}

	/**
	 * Percent of the span passed, as TimerData.getProgress gives it: at most 99 before the end,
	 * 100 at the end and more after it. With 8:00-20:00 and now 13:15 it gives 44.
	 */
	@Override
	public int getProgressPercent() {
		return Math.round(TimerData.getProgress(source.now, source.start, source.end) * 100);
	}

	/**
	 * Time since the start, 0 before it.
	 */
	@Override
	public long getElapsedMillis() {
		return Math.max(0, Duration.between(source.start, source.now).toMillis());
	}
}
