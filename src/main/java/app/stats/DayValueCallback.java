/*
 * On each range change, loads the day entries of the range for the request's scale and sums the
 * scale's value within each entry. The sum then goes one of two ways. If meal times are enabled
 * and the scale is in the meals group, it goes to a meal-value request. Otherwise it goes straight
 * to the request's callback as calorie overview data, with a row state built from the stored chart
 * data and unit.
 */
package app.stats;

import java.time.LocalDate;
import java.util.List;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.NumberScale;

import app.callback.ResultListener;
import app.core2.TimeSettings;
import app.di2.Modules;
import form.FormGroup;
import app.stats2.StatsPeriod;
import app.ui4.ScaleRowPresenter;
import app.model2.Unit;

public final class DayValueCallback implements BaseReportLoader.RangeCallback {
    public final StatsResultHandler listener;
    public final ChartLoader.ChartData valueCallback;
    public final Unit statsState;

    public DayValueCallback(StatsResultHandler listener, ChartLoader.ChartData valueCallback, Unit statsState) {
        this.listener = listener;
        this.valueCallback = valueCallback;
        this.statsState = statsState;
    }

    /**
     * Only range is read; previousRange is not used, so the overview covers the current range
     * alone.
     */
    @Override
    public final void onRangeChanged(DateRange range, DateRange previousRange) {
        RequestHandler.dataRequests().loadDayEntriesInRange(range.getFrom(), range.getTo(), listener.params.scale, new ResultListener() {
            @Override
            public final void onResult(Object o) {
                List list = (List) o;
                DayValueCallback outer = DayValueCallback.this;
                StatsResultHandler loader = outer.listener;
                // Sum of the scale's value over every loaded entry; entries worth 300 and 450 give
                // 750, and with no entries the total of 0 is still reported.
                float total = 0.0F;
                for (DayEntry entry : (List<DayEntry>) list) {
                    total += loader.params.scale.getValueWithinEntry(entry);
                }
                CalorieOverviewStats.CalorieOverviewRequest request = loader.params;
                CalorieOverviewStats.CalorieOverviewRequest rangeRequest = loader.params;
                NumberScale scale = rangeRequest.scale;
                StatsPeriod period = rangeRequest.period;
                LocalDate date = rangeRequest.date;
                // The request's scale fills both scale slots of the meal request, next to the
                // request's period and date.
                MealAverageProvider.MealAverageRequest chartRange = new MealAverageProvider.MealAverageRequest(scale, scale, period, date);
                // Only with meal times enabled and a scale in the meals group does the
                // meal value load take over. It receives the total and the return skips the direct
                // success below.
                if (Modules.get(TimeSettings.class).isEnabled()) {
                    FormGroup formGroup = request.scale.getFormGroup();
                    if (FormGroup.MEALS.equals(formGroup)) {
                        BaseReportLoader.statsService().sendRequestWithCallback(chartRange, new DrinkCaloriesListener(DayValueCallback.this, total));
                        return;
                    }
                }
                NumberScale rowScale = request.scale;
                ChartLoader.ChartData config = outer.valueCallback;
                Unit unit = outer.statsState;
                // The second row-state argument is null, so the row carries only the scale, the
                // stored chart data and the unit.
                ScaleRowPresenter.ScaleRowState rowState = new ScaleRowPresenter.ScaleRowState(rowScale, null, config, unit);
                loader.callback.onSuccess(new CalorieOverviewStats.CalorieOverviewData(total, rowState));
            }
        });
    }
}
