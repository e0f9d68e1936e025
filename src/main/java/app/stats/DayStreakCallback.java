/*
 * Computes two things from day entries listed newest first: the longest run of consecutive days
 * with entries and the longest stretch without any, each with its date range. The walk goes back
 * from lastDate, with firstDate as the oldest bound. The lengths and ranges go to the callback of
 * the ListCallback2 reached through parent.
 */
package app.stats;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Iterator;
import java.util.List;

import app.callback.ResultListener;
import app.di2.Pair2;
import net.dordaren.data.entities.DayEntry;

public final class DayStreakCallback implements ResultListener {
    public final DayStreakLoadCallback parent;
    public final LocalDate lastDate;
    public final LocalDate firstDate;

    public DayStreakCallback(DayStreakLoadCallback parent, LocalDate lastDate, LocalDate firstDate) {
        this.parent = parent;
        this.lastDate = lastDate;
        this.firstDate = firstDate;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        ListCallback2 listener = parent.parent;
        if (!list.isEmpty()) {
            // Walks the entries newest first, tracking the longest streak and the longest gap.
            Iterator iterator = list.iterator();
            LocalDate streakStart = null;
            // Starting from lastDate means the days between lastDate and the newest entry count as
            // a gap.
            LocalDate previousDate = lastDate;
            Pair2 longestGap = null;
            int currentStreak = 0;
            int longestStreak = 0;
            int longestGapDays = 0;
            Pair2 longestStreakRange = null;
            while (iterator.hasNext()) {
                LocalDate localDate = ((DayEntry) iterator.next()).getLocalDate();
                // Dates run backwards, so this is 0 for another entry on the same day, 1 for the
                // day before and more across a gap. A negative value leaves all counters
                // unchanged.
                int daysBetween = (int) ChronoUnit.DAYS.between(localDate, previousDate);
                if (daysBetween != 1 && daysBetween != 0) {
                    if (daysBetween > 1) {
                        if (currentStreak > longestStreak) {
                            // The range is stored oldest first: previousDate is the streak's
                            // oldest day and streakStart its newest. Otherwise currentStreak takes
                            // the longest streak so far, so after this branch it holds the
                            // maximum.
                            longestStreakRange = new Pair2<>(previousDate, streakStart);
                        } else {
                            currentStreak = longestStreak;
                        }
                        boolean hasStreak = currentStreak > 0;
                        // When a streak just ended on previousDate, that day is not part of the
                        // gap, so the gap's end and length shrink by one. Example: an entry on the
                        // 10th and the next on the 5th turn 5 into 4, giving a gap from the 6th to
                        // the 9th.
                        if (hasStreak) {
                            previousDate = previousDate.minusDays(1L);
                        }
                        if (hasStreak) {
                            daysBetween--;
                        }
                        if (daysBetween > longestGapDays) {
                            longestGap = new Pair2<>(localDate.plusDays(1L), previousDate);
                            longestGapDays = daysBetween;
                        }
                        longestStreak = currentStreak;
                        streakStart = localDate;
                        currentStreak = 1;
                    }
                } else {
                    // A new streak starts here. A difference of 0 counts this day directly, while
                    // a difference of 1 counts it through the increment below.
                    if (currentStreak == 0) {
                        streakStart = localDate;
                        if (daysBetween == 0) {
                            currentStreak = 1;
                        }
                    }
                    if (daysBetween == 1) {
                        currentStreak++;
                    }
                }
                previousDate = localDate;
            }
            // Closes the last streak the same way as inside the loop.
            if (currentStreak > longestStreak) {
                longestStreakRange = new Pair2<>(previousDate, streakStart);
            } else {
                currentStreak = longestStreak;
            }
            ChronoUnit unit = ChronoUnit.DAYS;
            LocalDate first = this.firstDate;
            // The span from firstDate up to the oldest entry is also a gap. Trace: lastDate the
            // 10th, entries on the 10th, 9th and 5th, firstDate the 1st. This gives a streak of 2
            // (9th to 10th) and an inner gap of 3 (6th to 8th), and then this tail of 4 (1st to
            // 4th) wins.
            int gapDays = (int) unit.between(first, previousDate);
            if (gapDays > longestGapDays) {
                longestGap = new Pair2<>(first, previousDate.minusDays(1L));
            } else {
                gapDays = longestGapDays;
            }
            listener.callback.onSuccess(new LongestPeriodLoader.LongestPeriodResult(listener.request.dataSource, currentStreak, gapDays, longestStreakRange, longestGap));
            return;
        }
        // With no entries, both lengths are zero and both ranges are null.
        listener.callback.onSuccess(new LongestPeriodLoader.LongestPeriodResult(listener.request.dataSource, 0, 0, null, null));
    }
}
