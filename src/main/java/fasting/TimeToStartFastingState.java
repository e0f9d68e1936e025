/*
 * Represents waiting for a fast that begins at startTime, seen at the moment in data; two such
 * snapshots never report a crossing.
 */
package fasting;

import java.time.LocalDateTime;

public final class TimeToStartFastingState extends FastingState {

	public final LocalDateTime startTime;

	public TimeToStartFastingState(LocalDateTime startTime, LocalDateTime time) {
		super(time);
		this.startTime = startTime;
	}

	@Override
	public String getKey() {
		return "time_to_start_fasting";
	}

	@Override
	public TimerData getTimerData() {
		LocalDateTime now = (LocalDateTime) data;

		// Both now and end are the snapshot time, so the span runs from startTime to the current
		// moment.
		return new TimerData(now, startTime, now);
	}

	@Override
	public boolean hasCrossedSince(FastingState state) {
		TimeToStartFastingState fastingState = (TimeToStartFastingState) state;

		return false;
	}

	@Override
	public FastingState withTime(LocalDateTime time) {
		return new TimeToStartFastingState(startTime, time);
	}
}
