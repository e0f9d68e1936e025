/*
 * Checks the first value of the chart series. If it is zero or less, it loads the entity's day
 * entry for the first date, and DayEntryResultHandler decides with the series data. Otherwise the
 * lookup is skipped and ToggleResultCallback gets FALSE directly.
 */
package app.stats;

import java.time.LocalDate;
import java.util.ArrayList;

import app.callback.ResultListener;
import net.dordaren.data.entities.EntryValued;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import app.stats.ScaleHistoryDetailLoader.ChartSeries;
import app.stats.ScaleHistoryDetailLoader.ScaleHistoryParams;

public final class TrendResultCallback implements ResultListener {
    public final TrendRangeCallback outer;

    public TrendResultCallback(TrendRangeCallback trendRangeCallback) {
        this.outer = trendRangeCallback;
    }

    @Override
    public final void onResult(Object result) {
        ChartSeries series = (ChartSeries) result;
        CountEntityCallback
                entityCount =
                this.outer.countCallback;
        ScaleHistoryDetailLoader loader =  entityCount.owner;
        ScaleHistoryParams params =  entityCount.state;
        OccurrenceWithinEntry entity = params.entity;
        EntryValued scale = params.scale;
        ArrayList values = series.values;
        ArrayList dates = series.dates;
        ToggleResultCallback resultCallback = new ToggleResultCallback(this, series);
        // Reading index 0 assumes the series is not empty. An empty series would throw here.
        if (((Float) values.get(0)).floatValue() <= 0.0f) {
            LocalDate date = (LocalDate) dates.get(0);
            RequestHandler.dataRequests().loadDayEntryForDate(date, entity, new DayEntryResultHandler(loader, date, entity,
                    scale,
                    dates,
                    values,
                    resultCallback));
            return;
        }
        // A positive first value means no extra lookup is done.
        resultCallback.onResult(Boolean.FALSE);
    }
}
