/*
 * A DateRange that spans one week, and whose start is set by the app's first-day-of-week setting.
 * The other methods build their weeks from a date or by shifting both ends together.
 */
package net.dordaren.data.entities;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import app.core2.FirstDayOfWeekSettings;
import app.di2.Modules;

import org.parceler.Parcel;

@Parcel public class Week extends DateRange {
    public Week(LocalDate from, LocalDate to) {
        super(from, to);

        // Only logs when the range does not count seven days; the object is still built.
        if (getNumberOfDays() != 7) {
            com.google.gson.internal.ErrorLogger.log("Date range is not correct for a week. Should not happen!");
        }
    }

    public static Week from(LocalDate date) {
        // The first day comes from the app-wide setting, so the same date can fall in different
        // weeks under different settings.
        DayOfWeek firstDayOfWeek = Modules.get(FirstDayOfWeekSettings.class).getFirstDayOfWeek2();

        LocalDate from = date.with(TemporalAdjusters.previousOrSame(firstDayOfWeek));
        // The week ends on the day before the first day, for example with Monday first, a
        // Wednesday gives the preceding Monday and the following Sunday.
        LocalDate to = date.with(TemporalAdjusters.nextOrSame(firstDayOfWeek.minus(1)));

        return new Week(from, to);
    }

    public static Week now() {
        return from(LocalDate.now());
    }

    public Week minusWeeks(int weeksToSubtract) {
        // Shifting both ends by whole weeks keeps the seven-day span and the start weekday.
        return new Week(getFrom().minusWeeks(weeksToSubtract), getTo().minusWeeks(weeksToSubtract));
    }

    public Week plusWeeks(int weeksToAdd) {
        return new Week(getFrom().plusWeeks(weeksToAdd), getTo().plusWeeks(weeksToAdd));
    }
}
