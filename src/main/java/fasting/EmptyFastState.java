/*
 * Marks a moment with no fast to track; it carries only the time, and asking it for timer data
 * throws.
 */
package fasting;

import java.time.LocalDateTime;

public final class EmptyFastState extends FastingState {
	public EmptyFastState(LocalDateTime time) { super(time); }

	@Override
	public String getKey() {
		return "empty_fast";
	}

	@Override
	public TimerData getTimerData() {
		throw null;
	}

	@Override
	public boolean hasCrossedSince(FastingState state) {
		EmptyFastState emptyState = (EmptyFastState) state;
		return false;
	}

	@Override
	public FastingState withTime(LocalDateTime time) {
		return new EmptyFastState(time);
	}
}
