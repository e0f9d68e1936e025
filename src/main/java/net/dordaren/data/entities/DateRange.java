/*
 * Holds a span of calendar days that includes both its start date and its end date. It offers
 * ordering checks, containment and shifting. Neither end changes after construction, and each
 * shift returns a new range.
 */
package net.dordaren.data.entities;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;

import com.google.gson.internal.ErrorLogger;

import org.parceler.Parcel;

@Parcel
public class DateRange {
    private LocalDate m_from;
    private LocalDate m_to;

    public DateRange(LocalDate from, LocalDate to) {
        m_from = from;
        m_to = to;

        // A start after the end is only reported through ErrorLogger; the range is still built
        // with the ends reversed.
        if (from.isAfter(to)) {
            ErrorLogger.log("From date is after to date. Should not happen!");
        }
    }

    public static DateRange from(YearMonth yearMonth) {
        // Covers the whole month from day 1 to its last day, so a 30-day month gives a range whose
        // getNumberOfDays is 30.
        return new DateRange(yearMonth.atDay(1), yearMonth.atEndOfMonth());
    }

    @Override
    public boolean equals(Object different) {
        if (this == different) return true;
        if (!(different instanceof DateRange)) return false;

        DateRange dateRangeDifferent = (DateRange) different;

        if (!m_from.equals(dateRangeDifferent.m_from)) return false;
        return m_to.equals(dateRangeDifferent.m_to);
    }

    public LocalDate getFrom() {
        return m_from;
    }

    public int getNumberOfDays() {
        // Counts both ends, so equal start and end give 0 + 1 = 1 day; Math.abs makes a reversed
        // range count the same as its forward form.
        return (int) Math.abs(ChronoUnit.DAYS.between(m_from, m_to)) + 1;
    }

    public LocalDate getTo() {
        return m_to;
    }

    @Override
    public int hashCode() {
        int result = m_from.hashCode();
        result = 31 * result + m_to.hashCode();
        return result;
    }

    public boolean isAfter(DateRange date) {
        // True only when this range starts strictly after the other one ends, so two ranges that
        // share a boundary day are neither after nor before each other.
        return m_from.isAfter(date.m_to);
    }

    public boolean isBefore(DateRange date) {
        return m_to.isBefore(date.m_from);
    }

    public boolean isWithin(LocalDate date) {
        // Both ends are inclusive, so the start and end dates themselves count as within.
        return !date.isBefore(m_from) && !date.isAfter(m_to);
    }

    public DateRange minusDays(int numberOfDays) {
        long numberOfDaysLong = numberOfDays;
        // The int count is widened to long, and both ends move by the same amount, so the length
        // stays the same; a negative count shifts the range forward instead.
        return new DateRange(m_from.minusDays(numberOfDaysLong), m_to.minusDays(numberOfDaysLong));
    }

    public DateRange plusDays(int numberOfDays) {
        long numberOfDaysLong = numberOfDays;
        return new DateRange(m_from.plusDays(numberOfDaysLong), m_to.plusDays(numberOfDaysLong));
    }

    @Override
    public String toString() {
        return "DateRange{" +
                "m_from=" + m_from +
                ", m_to=" + m_to +
                '}';
    }
}
