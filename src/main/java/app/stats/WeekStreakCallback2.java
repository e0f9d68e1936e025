/*
 * Computes weekly weight-entry streaks and sends the longest streak, the current streak and
 * whether the current week has entries to the listener in a WeekStreakResult.Builder. A one-week
 * window walks backwards from the week holding weekStart, counting each week with entries once; an
 * empty week ends a streak.
 */
package app.stats;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjuster;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import net.dordaren.data.entities.WeightEntry;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;

public final class WeekStreakCallback2 implements ResultListener {
    public final DayOfWeek  weekDay;
    public final LocalDate   weekStart;
    public final boolean               countPartialWeeks;
    public final ResultListener resultListener;

    public WeekStreakCallback2(LocalDate localDate, DayOfWeek dayOfWeek, boolean countPartialWeeks, ResultListener listener) {
        this.weekStart = localDate;
        this.weekDay = dayOfWeek;
        this.countPartialWeeks = countPartialWeeks;
        this.resultListener = listener;
    }

    @Override
    public final void onResult(Object o) {
        List list = (List) o;
        int currentStreak;
        boolean hasEntriesForCurrentWeek;
        int longestStreak;
        // Breaking out of this block skips the final max and the restore below, so the values stay
        // as they were at the break.
        done: {
            if (!list.isEmpty()) {
                DayOfWeek weekDay = this.weekDay;
                TemporalAdjuster adjuster = TemporalAdjusters.previousOrSame(weekDay);
                // With weekDay Monday and weekStart a Wednesday, weekFrom is that week's Monday
                // and weekTo the following Sunday.
                LocalDate weekFrom = this.weekStart.with(adjuster);
                LocalDate weekTo = this.weekStart.with(TemporalAdjusters.nextOrSame(weekDay.minus(1L)));
                int ix = 0;
                currentStreak = 0;
                longestStreak = 0;
                // Stays true until the first gap after the current week; at that point the streak
                // counted so far is fixed as the current one.
                boolean currentStreakPending = true;
                int entriesInWeek = 0;
                int weeksBack = 0;
                hasEntriesForCurrentWeek = false;
                int savedCurrentStreak = 0;
                while (ix < list.size()) {
                    WeightEntry weightEntry = (WeightEntry) list.get(ix);
                    // Entries must come newest first; one later than the current week is reported
                    // and skipped.
                    if (weightEntry.getDate().isAfter(weekTo)) {
                        ErrorReporter.report(new RuntimeException("Weight entry is after end of the week date. Should not happen!"));
                    } else {
                        if (weightEntry.getDate().isBefore(weekFrom)) {
                            // A week without entries ends the running streak
                            if (entriesInWeek == 0) {
                                // An empty current week (weeksBack 0) does not end the current
                                // streak, so that streak may still run up to last week.
                                if (weeksBack != 0 && currentStreakPending) {
                                    // With the flag false, the first gap after the current week
                                    // ends the walk with the current streak as counted.
                                    if (!this.countPartialWeeks) {
                                        break done;
                                    }
                                    savedCurrentStreak = currentStreak;
                                    currentStreakPending = false;
                                }
                                longestStreak = Math.max(currentStreak, longestStreak);
                                currentStreak = 0;
                            }
                            weeksBack++;
                            weekFrom = weekFrom.minusWeeks(1L);
                            weekTo = weekTo.minusWeeks(1L);
                            entriesInWeek = 0;
                            // The same entry is checked again against the previous week
                            continue;
                        }
                        // The streak counts weeks, not entries.
                        if (entriesInWeek++ == 0) {
                            currentStreak++;
                        }
                        if (weeksBack == 0) {
                            hasEntriesForCurrentWeek = true;
                        }
                    }
                    ix++;
                }
                // Example with the flag true and weekDay Monday: one entry this week, two last
                // week, none two weeks back and one three weeks back. Weeks 0 and -1 give 2; the
                // gap saves 2 and makes longest 2; week -3 gives 1; the result is longest 2 and
                // current 2.
                longestStreak = Math.max(currentStreak, longestStreak);
                // Restores the streak saved at the first gap in place of the count of the oldest
                // run.
                if (!currentStreakPending) {
                    currentStreak = savedCurrentStreak;
                }
            } else {
                longestStreak = 0;
                currentStreak = 0;
                hasEntriesForCurrentWeek = false;
            }
        }
        WeekStreakResult.Builder b = new WeekStreakResult.Builder();
        b.longestStreak = longestStreak;
        b.currentStreak = currentStreak;
        b.hasEntries = hasEntriesForCurrentWeek;
        this.resultListener.onResult(b);
    }
}
