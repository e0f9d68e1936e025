/*
 * Pairs a date-time with a millisecond count; EMPTY holds LocalDateTime.MIN and zero.
 */
package fasting;

import java.time.LocalDateTime;

public final class TimestampedValue {
	public static final TimestampedValue EMPTY = new TimestampedValue(LocalDateTime.MIN, 0);

	public final long elapsedMillis;
	public final LocalDateTime time;

	public TimestampedValue(LocalDateTime time, long elapsedMillis) {
		this.elapsedMillis = elapsedMillis;
		this.time = time;
	}
}
