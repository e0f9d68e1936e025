/*
 * Sums a number scale's values over the loaded day entries. When time settings are enabled and the
 * scale belongs to the meals form group, it sends a per-meal average request whose listener gets
 * the sum. Otherwise it reports the sum directly as an overview result.
 */
package app.stats;

import java.time.LocalDate;
import java.util.List;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.NumberScale;

import app.callback.ResultListener;
import app.di2.Modules;
import app.core2.TimeSettings;
import form.FormGroup;
import app.stats2.StatsPeriod;
import app.ui4.ScaleBinder;

public final class NumberScaleSumCallback implements ResultListener {

    public final DateRangeCallback.Parent parent;

    public NumberScaleSumCallback(DateRangeCallback.Parent parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(Object result) {
        List entries = (List) result;
        float sum = 0;

        // Each entry adds getValueWithinEntry for the request's scale, so entries with values 2, 3
        // and 0 give 5, and an empty list leaves the sum at 0.
        for (DayEntry entry : (List<DayEntry>) entries) {
            NumberScale scale = parent.owner.handler.request.scale;
            sum += scale.getValueWithinEntry(entry);
        }

        final DistributionHandler displayCallback = this.parent.owner.handler;

        final NumberScale scale = displayCallback.request.scale;
        final StatsPeriod metric = displayCallback.request.metric;
        final LocalDate date = displayCallback.request.date;
        app.stats.MealAverageProvider.MealAverageRequest avgRequest = new app.stats.MealAverageProvider.MealAverageRequest(scale, scale, metric, date);

        TimeSettings timeSettings = Modules.get(TimeSettings.class);
        if (timeSettings.isEnabled()) {
            FormGroup formGroup = displayCallback.request.scale.getFormGroup();
            if (FormGroup.MEALS.equals(formGroup)) {
                BaseReportLoader.statsService().sendRequestWithCallback(avgRequest, new AveragePerMealListener(this, sum));
                // Returning here keeps the meal path from also reporting the plain sum.
                return;
            }
        }

        ScaleBinder.ScaleModel scaleModel = new ScaleBinder.ScaleModel(displayCallback.request.scale, this.parent.owner.callback, null);
        displayCallback.callback.onSuccess(new app.stats.StatsOverviewNumberScaleCard.StatsOverviewResult(sum, scaleModel));
    }
}
