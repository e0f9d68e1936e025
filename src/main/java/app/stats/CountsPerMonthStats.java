/*
 * Turns a list of day entries into per-month totals of a countable value. load gets its start date
 * from the params. When that is null, it asks the data layer for the first entry date, and both
 * paths feed the same OldestEntryCallback, which carries the loading on. createState gives a
 * one-month placeholder. CountsPerMonthCalculator seeds every month of a date span with zero, adds
 * each entry's count to its month, and sums the months into a total. CountsPerMonthResult carries
 * the map and the total back to the caller.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.DayEntryCountable;
import net.dordaren.data.entities.OccurrenceWithinEntry;

import com.google.gson.internal.ErrorLogger;

import app.callback.Loader;
import app.core2.StatsRequestCallback;
import app.goals2.GoalBadge;
import app.util2.DateFormats;
import app.util2.ThemeColors;

public final class CountsPerMonthStats extends BaseReportLoader {
    @Override
    public final void load(StatsRequest request, StatsRequestCallback callback) {
        // The request must be a CountsPerMonthParams; any other StatsRequest throws
        // ClassCastException here.
        CountsPerMonthParams params = (CountsPerMonthParams) request;
        OldestEntryCallback oldestEntryCallback = new OldestEntryCallback(this, params, callback);

        LocalDate startDate = params.startDate;
        // A given start date is passed to the callback synchronously, with no data lookup; without
        // one, the earliest entry date is loaded and reaches the same callback.
        if (startDate != null) {
            oldestEntryCallback.onResult(startDate);
        } else {
            RequestHandler.dataRequests().loadFirstEntryDate(oldestEntryCallback);
        }
    }

    @Override
    public final StatsValue createState(Context context, StatsRequest request) {
        CountsPerMonthParams params = (CountsPerMonthParams) request;
        // This map uses YearMonth's natural ascending order, unlike the calculator's
        // reverse-ordered map; it holds only the current month at zero, and the total is zero.
        TreeMap map = new TreeMap();
        map.put(YearMonth.now(), 0);
        return new CountsPerMonthData(params.color, map, 0);
    }

    public static final class CountsPerMonthParams extends StatsRequest {
        public final ThemeColors color;
        public final OccurrenceWithinEntry occurrenceEntity;
        public final DayEntryCountable countEntity;
        public final LocalDate startDate;
        public final LocalDate endDate;

        /**
         * The goal supplies the entities, colour and start date; the end date is
         * DateFormats.minDate applied to the given date and the goal's end date.
         */
        public CountsPerMonthParams(GoalBadge goalBadge, LocalDate localDate) {
            this(goalBadge.getAssociatedOccurrenceEntity(),
                    goalBadge.getAssociatedCountEntity(),
                    goalBadge.getColor(),
                    goalBadge.getGoal().getStartDate(),
                    DateFormats.minDate(localDate, goalBadge.getGoal().getEndDate()));
        }

        public CountsPerMonthParams(OccurrenceWithinEntry occurrenceWithinEntry,
                                    DayEntryCountable dayEntryCountable,
                                    ThemeColors themeColors,
                                    LocalDate localDate,
                                    LocalDate localDate2) {
            // The base request receives the detail type, the occurrence entity and both dates; the
            // same values are also kept in this class's own fields.
            super(StatsDetailType.STATS_DETAIL_COUNTS_PER_MONTH, occurrenceWithinEntry, localDate, localDate2);
            this.color = themeColors;
            this.occurrenceEntity = occurrenceWithinEntry;
            this.countEntity = dayEntryCountable;
            this.startDate = localDate;
            this.endDate = localDate2;
        }
    }

    /**
     * isInvalid and isEmpty both return false unconditionally, so even the zero-count placeholder
     * from createState counts as valid, non-empty data.
     */
    public static final class CountsPerMonthData implements StatsValue {
        public final ThemeColors associatedColor;
        /**
         * Keyed by YearMonth with Integer counts, ordered by whichever comparator the map was
         * created with.
         */
        public final TreeMap countsByMonth;
        public final int total;

        public CountsPerMonthData(ThemeColors themeColors,
                                  TreeMap map,
                                  int i) {
            this.associatedColor = themeColors;
            this.countsByMonth = map;
            this.total = i;
        }

        @Override
        public final boolean isInvalid() {
            return false;
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }
    }

    /**
     * All four fields must be set before load; a null date, list or count association throws
     * NullPointerException.
     */
    public static final class CountsPerMonthCalculator
            implements Loader {
        public LocalDate fromDate;
        public List<DayEntry> entries;
        public DayEntryCountable countAssociation;
        public LocalDate toDate;

        @Override
        public final Object load() {
            // Reverse order makes iteration start at the latest month, so values() and any display
            // run newest to oldest.
            TreeMap countsByMonth = new TreeMap(Comparator.reverseOrder());
            YearMonth to = YearMonth.from(this.toDate);
            YearMonth from = YearMonth.from(this.fromDate);
            // Both ends are inclusive at month level: from November to February of the next year
            // gives four keys, each 0. A fromDate in a later month than toDate leaves the map
            // empty.
            while (!from.isAfter(to)) {
                countsByMonth.put(from, 0);
                from = from.plusMonths(1);
            }

            for (DayEntry entry : this.entries) {
                YearMonth yearMonth = entry.getYearMonth();
                // Only months seeded above accept counts; an entry whose month lies outside the
                // span is logged and left out of both its month and the total.
                Integer existing = (Integer) countsByMonth.get(yearMonth);
                if (existing != null) {
                    // The entry's contribution comes from the count association, so an existing 3
                    // plus a count of 2 for this entry stores 5.
                    countsByMonth.put(yearMonth, existing + this.countAssociation.getCountWithinEntry(entry));
                } else {
                    ErrorLogger.log("Year-month is not initialized in map. Should not happen!");
                }
            }

            // The total sums the map's values, so it covers only in-range entries; an empty map
            // gives 0.
            int total = 0;
            for (Integer value : (Collection<Integer>) countsByMonth.values()) {
                total += value;
            }

            // The result is built through the int constructor and then filled field by field.
            CountsPerMonthResult result = new CountsPerMonthResult(0);
            result.countsByMonth = countsByMonth;
            result.total = total;
            return result;
        }
    }

    /**
     * Plain mutable holder for the calculator's output: the month map and its summed total.
     */
    public static final class CountsPerMonthResult {
        public TreeMap countsByMonth;
        public int total;

        // Instances are created through the int constructor.
        public CountsPerMonthResult() {
            throw null;
        }

        public CountsPerMonthResult(int i) {}
    }
}
