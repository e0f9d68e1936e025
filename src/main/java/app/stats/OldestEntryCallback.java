/*
 * Receives the date of the oldest entry and starts the per-month count. It loads day entries from
 * that date through the request's end date and hands them on with both dates.
 */
package app.stats;

import app.core2.StatsRequestCallback;

import java.time.LocalDate;
import java.util.TreeMap;

import app.callback.ResultListener;

public final class OldestEntryCallback implements ResultListener {
    public final CountsPerMonthStats.CountsPerMonthParams request;
    public final StatsRequestCallback listener;

    public OldestEntryCallback(CountsPerMonthStats stats, CountsPerMonthStats.CountsPerMonthParams request, StatsRequestCallback listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object o) {
        LocalDate oldestDate = (LocalDate) o;
        StatsRequestCallback statsListener = listener;
        CountsPerMonthStats.CountsPerMonthParams state = request;
        // With no oldest date, an empty month map and a total of 0 are reported in the request's
        // color.
        if (oldestDate != null) {
            LocalDate today = state.endDate;
            // An end date equal to the oldest date still loads a one-day span; only an earlier end
            // date is an error.
            if (!today.isBefore(oldestDate)) {
                RequestHandler.dataRequests().loadDayEntriesInRange(oldestDate, today, state.occurrenceEntity, new DateRangeEntriesCallback(this, today, oldestDate));
                return;
            }
            statsListener.onError("Oldest entry date is after request today. Should not happen!");
            return;
        }
        statsListener.onSuccess(new CountsPerMonthStats.CountsPerMonthData(state.color, new TreeMap(), 0));
    }
}
