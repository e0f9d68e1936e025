package app.stats;

import java.time.LocalDate;
import java.util.List;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.NumberScale;

import app.callback.ResultListener;
import app.core2.SettingsModule;
import app.di2.Modules;
import form.FormGroup;
import app.stats2.StatsPeriod;
import app.ui4.ScaleRowPresenter;
import app.model2.Unit;

/**
 * Sums the scale's value over the range's day entries. It then either defers to the meal value
 * load or reports the total directly.
 */
public final class DayValueCallback implements app.stats.DateRangeListener {
    public final CalorieOverviewLoader listener;
    public final ScaleDisplay.Config valueCallback;
    public final Unit statsState;

    public DayValueCallback(CalorieOverviewLoader listener, ScaleDisplay.Config valueCallback, Unit statsState) {
        this.listener = listener;
        this.valueCallback = valueCallback;
        this.statsState = statsState;
    }

    @Override
    public final void onDateRanges(DateRange range, DateRange previousRange) {
        ChartFactory.requests().loadDayEntries(range.getFrom(), range.getTo(), listener.request.scale, new ResultListener() {
            @Override
            public final void onResult(Object o) {
                List list = (List) o;
                DayValueCallback outer = DayValueCallback.this;
                CalorieOverviewLoader loader = outer.listener;
                // An empty entry list gives a total of zero.
                float total = 0.0F;
                for (DayEntry entry : (List<DayEntry>) list) {
                    total += loader.request.scale.getValueWithinEntry(entry);
                }
                CalorieOverviewStats.Request request = loader.request;
                CalorieOverviewStats.Request rangeRequest = loader.request;
                NumberScale scale = rangeRequest.scale;
                StatsPeriod period = rangeRequest.period;
                LocalDate date = rangeRequest.date;
                ChartData.Range chartRange = new ChartData.Range(scale, scale, period, date);
                // Only with the settings module enabled and a scale in the meals group does the
                // meal value load take over. It receives the total and the return skips the direct
                // success below.
                if (Modules.get(SettingsModule.class).isEnabled()) {
                    FormGroup formGroup = request.scale.getFormGroup();
                    if (FormGroup.MEALS.equals(formGroup)) {
                        DateRangeUtils.mealStats().loadMealValue(chartRange, new DrinkCaloriesListener(this, total));
                        return;
                    }
                }
                NumberScale rowScale = request.scale;
                ScaleDisplay.Config config = outer.valueCallback;
                Unit unit = outer.statsState;
                // The second row-state argument is always null here.
                ScaleRowPresenter.State rowState = new ScaleRowPresenter.State(rowScale, null, config, unit);
                // The success callback is reached only when the meal branch was not taken.
                loader.listener.onSuccess(new CalorieOverviewStats.Data(total, rowState));
            }
        });
    }
}
