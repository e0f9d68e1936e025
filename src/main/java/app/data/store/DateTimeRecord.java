/*
 * Holds an instant as epoch milliseconds plus an offset in milliseconds, and turns them into the
 * calendar date seen at that offset.
 */
package app.data.store;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

public final class DateTimeRecord {
    public long epochMillis;
    public int offsetMillis;

    public final LocalDate toLocalDate() {
        return Instant.ofEpochMilli(this.epochMillis).atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds((long) this.offsetMillis))).toLocalDate();
    }
}
