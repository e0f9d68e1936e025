/*
 * Maps a Fast to flat columns and back. The constructor splits the start and end LocalDateTime
 * into fields from year down to second, and it stores createdAt as epoch milliseconds plus its
 * offset. toEntity rebuilds the Fast from those fields.
 */
package app.data.store;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import net.dordaren.data.entities.Fast;

public final class FastEntity {
    public int startHour;
    public int endMinute;
    public int endHour;
    public int startYear;
    public long id;
    public int endDay;
    public int startMonth;
    public int startDay;
    public int endMonth;
    public int endSecond;
    public int startMinute;
    public int goalHours;
    public long createdAt;
    public long createdAtWithOffset;
    public long createdAtOffset;
    public int startSecond;
    public int endYear;

    public FastEntity() {}

    public FastEntity(Fast fast) {
        this.id = fast.getId();
        this.createdAt = fast.getCreatedAt().toInstant().toEpochMilli();
        // The offset is kept in milliseconds. An offset of +02:00 is 7200 seconds and is stored as
        // 7,200,000, and createdAtWithOffset is the UTC epoch millis plus that amount.
        this.createdAtOffset = TimeUnit.SECONDS.toMillis((long) fast.getCreatedAt().getOffset().getTotalSeconds());
        this.createdAtWithOffset = this.createdAt + this.createdAtOffset;
        LocalDateTime localDateTime = fast.getStartDateTime();
        this.startYear = localDateTime.getYear();
        this.startMonth = localDateTime.getMonthValue();
        this.startDay = localDateTime.getDayOfMonth();
        this.startHour = localDateTime.getHour();
        this.startMinute = localDateTime.getMinute();
        this.startSecond = localDateTime.getSecond();
        LocalDateTime endDateTime = fast.getEndDateTime();
        if (endDateTime != null) {
            this.endYear = endDateTime.getYear();
            this.endMonth = endDateTime.getMonthValue();
            this.endDay = endDateTime.getDayOfMonth();
            this.endHour = endDateTime.getHour();
            this.endMinute = endDateTime.getMinute();
            this.endSecond = endDateTime.getSecond();
        } else {
            // A fast still in progress is stored with a zero end date.
            this.endYear = 0;
            this.endMonth = 0;
            this.endDay = 0;
            this.endHour = 0;
            this.endMinute = 0;
            this.endSecond = 0;
        }
        this.goalHours = fast.getGoalNumberOfHours();
    }

    public final Fast toEntity() {
        // LocalDateTime.of throws if any start field is out of range, so an entity left at all
        // zeros by the no-argument constructor cannot be converted.
        LocalDateTime start = LocalDateTime.of(this.startYear, this.startMonth, this.startDay, this.startHour, this.startMinute, this.startSecond);
        // The end is rebuilt only when year, month and day are all above zero; otherwise end is
        // null, which is how the zero-filled end from the constructor comes back as an open fast.
        LocalDateTime end = this.endYear > 0 ? this.endMonth > 0 ? this.endDay > 0 ? LocalDateTime.of(this.endYear, this.endMonth, this.endDay, this.endHour, this.endMinute, this.endSecond) : null : null : null;
        // The offset goes back from milliseconds to whole seconds, so 7,200,000 becomes 7200,
        // which is ZoneOffset +02:00.
        return new Fast(this.id, start, end, this.goalHours, Instant.ofEpochMilli(this.createdAt).atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(this.createdAtOffset))));
    }
}
