/*
 * Takes the goal progress produced for a date range and starts a weight statistics load from
 * WeightService. WeightInterpolationCallback gets this instance, the progress and mode 1. The
 * current and previous ranges, the report type, the context and the final handler are kept here
 * for that callback.
 */
package app.core2;

import android.content.Context;

import app.callback.ResultListener;
import app.di2.Modules;
import app.listeners.ResultHandler3;
import app.stats.WeightInterpolationCallback;
import app.stats2.ReportType;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.GoalProgress;

public final class RangeStatsCallback implements ResultListener {

    public final Context context;
    public final DateRange currentRange;
    public final DateRange previousRange;
    public final ReportType statsCalculator;
    public final ResultHandler3 callback;

    public RangeStatsCallback(CalendarDataLoader loader, DateRange dateRange, DateRange dateRange2, ReportType reportType, Context context, ResultHandler3 callback) {
        this.currentRange = dateRange;
        this.previousRange = dateRange2;
        this.statsCalculator = reportType;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object selectedTags) {
        WeightService service = Modules.get(WeightService.class);
        // The result must be a GoalProgress; any other type throws ClassCastException.
        service.loadWeightStats(new WeightInterpolationCallback(this, (GoalProgress) selectedTags, 1));
    }
}
