/*
 * Converts a loaded TextScaleWithValues into a meal average request and forwards it to a
 * ValueEntityCallback. The request also carries the activity's today and period, read at the
 * moment the result arrives.
 */
package app.stats.detail;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.stats.MealAverageProvider;
import app.stats2.StatsPeriod;

import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.activities.stats_detail.TextScaleStatsDetailActivity;

public final class TextScaleValuesCallback implements ResultListener {
    public final TextScaleStatsDetailActivity activity;
    public final ValueEntityCallback callback;

    public TextScaleValuesCallback(TextScaleStatsDetailActivity textScaleStatsDetailActivity, ValueEntityCallback valueEntityCallback) {
        this.activity = textScaleStatsDetailActivity;
        this.callback = valueEntityCallback;
    }

    @Override
    public final void onResult(Object obj) {
        final TextScaleWithValues textScaleWithValues = (TextScaleWithValues) obj;
        ReportsDetailActivity<?> detailActivity = this.activity;
        StatsPeriod period = detailActivity.period;
        LocalDate today = detailActivity.today;
        // Arguments go in the order today, the loaded scale, then period.
        this.callback.onResult(new MealAverageProvider.MealAverageRequest(today, textScaleWithValues, period));
    }
}
