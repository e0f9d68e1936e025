/*
 * Shared base for stats loaders. It can resolve a text-scale value, hand out the async request
 * presenter, and turn a period and date into a current range and a comparison range. loadRange
 * queries the day entries for the single requested date. ReportRangeCallback works out the ranges
 * from that result and reports them through RangeCallback.
 */
package app.stats;

import java.time.LocalDate;
import java.util.Collections;

import app.callback.ResultListener;
import app.core2.AsyncRequestPresenter;
import app.di2.Modules;
import app.stats2.StatsPeriod;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.EntryValued;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.TextScale;
import net.dordaren.data.entities.TextScaleWithValues;

public abstract class BaseReportLoader<TRequest extends StatsRequest, TResult extends StatsValue>
        implements RequestHandler<TRequest, TResult> {

    /**
     * Receives the resolved ranges. comparisonRange is null for every all-time range that
     * ReportRangeCallback reports.
     */
    public interface RangeCallback {
        void onRangeChanged(DateRange range, DateRange comparisonRange);
    }

    /**
     * The value goes straight to the callback unless it is null and the entry is a TextScale. In
     * that case the TextScaleWithValues with the scale's id is loaded, and SwitchingCallback
     * answers instead.
     */
    public static void resolveTextValue(OccurrenceWithinEntry entry, EntryValued value, ResultListener callback) {
        if (value != null || !(entry instanceof TextScale)) {
            callback.onResult(value);
            return;
        }
        RequestHandler.dataRequests().loadEntity(TextScaleWithValues.class, ((TextScale) entry).getId(), new SwitchingCallback(0, callback));
    }

    public static AsyncRequestPresenter statsService() {
        return Modules.get(AsyncRequestPresenter.class);
    }

    /**
     * The result comes back asynchronously. Because the method is final, every subclass uses the
     * same range rules.
     */
    public final void loadRange(StatsPeriod period, LocalDate date, OccurrenceWithinEntry entry, RangeCallback callback) {
        RequestHandler.dataRequests().loadDayEntriesForDates(Collections.singletonList(date), new ReportRangeCallback(this, date, period, entry, callback));
    }

}
