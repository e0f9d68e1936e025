/*
 * Models a span between two date-times. It offers containment that includes both ends, ordering
 * checks against another range and the Duration between the ends. Instead of an end, a start and a
 * length in milliseconds can be given.
 */
package net.dordaren.data.entities;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import com.google.gson.internal.ErrorLogger;

import org.parceler.Parcel;

@Parcel
public class DateTimeRange {
    private LocalDateTime m_from;
    private LocalDateTime m_to;

    public DateTimeRange(LocalDateTime from, long durationInMillis) {
        // The end is the start plus the given milliseconds, so 90000 gives an end 1 minute 30
        // seconds later; a negative length puts the end before the start, which the next
        // constructor reports.
        this(from, from.plus(durationInMillis, ChronoUnit.MILLIS));
    }

    public DateTimeRange(LocalDateTime from, LocalDateTime to) {
        m_from = from;
        m_to = to;
        // A reversed range is only logged; it is still stored as given.
        if (from.isAfter(to)) {
            ErrorLogger.log("From date-time is after to date-time. Should not happen!");
        }
    }

    @Override
    public boolean equals(Object different) {
        if (this == different) return true;
        if (!(different instanceof DateTimeRange)) return false;

        DateTimeRange dateTimeRangeDifferent = (DateTimeRange) different;

        if (!m_from.equals(dateTimeRangeDifferent.m_from)) return false;
        return m_to.equals(dateTimeRangeDifferent.m_to);
    }

    public Duration getDuration() {
        // This Duration is negative when the start lies after the end.
        return Duration.between(m_from, m_to);
    }

    public LocalDateTime getFrom() {
        return m_from;
    }

    public LocalDateTime getTo() {
        return m_to;
    }

    @Override
    public int hashCode() {
        int result = m_from.hashCode();
        result = 31 * result + m_to.hashCode();
        return result;
    }

    public boolean isAfter(DateTimeRange dateTime) {
        // Strict comparison: a range that starts at the exact instant the other one ends counts as
        // neither after nor before it.
        return m_from.isAfter(dateTime.m_to);
    }

    public boolean isBefore(DateTimeRange dateTime) {
        return m_to.isBefore(dateTime.m_from);
    }

    public boolean isWithin(LocalDateTime dateTime) {
        // Both boundary instants count as within the range.
        return !dateTime.isBefore(m_from) && !dateTime.isAfter(m_to);
    }

    @Override
    public String toString() {
        return "DateTimeRange{" +
                "m_from=" + m_from +
                ", m_to=" + m_to +
                '}';
    }
}
