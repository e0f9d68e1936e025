/*
 * Loads a days-count statistic for one entry. load unpacks a DaysCountRequest and hands its
 * period, end date and entry to the inherited loadRange, together with a DateRangeListener that
 * holds the whole request and the callback. DaysCountResult carries the count, and createState
 * supplies a zero count as the starting state.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.StatsRequestCallback;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import app.stats2.StatsPeriod;

public final class DaysCountStats extends BaseReportLoader {

    @Override
    public void load(StatsRequest siblingReq, StatsRequestCallback callback) {
        // The cast throws ClassCastException for any other request class, so this loader must only
        // receive requests built with STATS_DETAIL_DAYS_COUNT, which DaysCountRequest passes.
        DaysCountRequest request = (DaysCountRequest) siblingReq;
        OccurrenceWithinEntry entry = request.entry;
        StatsPeriod filter = request.period;
        LocalDate date = request.endDate;

        // startDate is not passed to loadRange; only the listener gets the full request.
        loadRange(filter,
                date,
                entry,
                new DateRangeListener(request, callback));
    }

    public static final class DaysCountRequest extends StatsRequest {
        public final OccurrenceWithinEntry entry;
        public final StatsPeriod period;
        public final LocalDate endDate;
        public final LocalDate startDate;

        public DaysCountRequest(OccurrenceWithinEntry element,
                                LocalDate startDate,
                                StatsPeriod statsPeriod,
                                LocalDate endDate) {
            // The superclass gets the type constant, entry, period and end date; startDate is kept
            // only in this subclass's field.
            super(StatsDetailType.STATS_DETAIL_DAYS_COUNT, element, statsPeriod, endDate);

            this.entry = element;
            this.period = statsPeriod;
            this.endDate = endDate;
            this.startDate = startDate;
        }
    }

    public static final class DaysCountResult implements StatsValue {

        public final int daysCount;

        public DaysCountResult(int daysCount) {
            this.daysCount = daysCount;
        }

        @Override
        public boolean isInvalid() {
            // Only a negative count is invalid; zero is valid, and isEmpty is always false.
            return daysCount < 0;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }
    }

    @Override
    public StatsValue createState(Context context, StatsRequest request) {
        DaysCountRequest daysCountRequest = (DaysCountRequest) request;
        return new DaysCountResult(0);
    }
}
