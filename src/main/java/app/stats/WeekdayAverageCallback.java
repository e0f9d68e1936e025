/*
 * Ends the weekday distribution chain. It puts the per-weekday values in the order of the
 * first-day-of-week setting, fills missing days with zero, and returns a WeeklyDistributionResult
 * with the request's colors, aggregation and averageOnly flag.
 */
package app.stats;

import java.util.List;
import java.time.DayOfWeek;
import java.util.LinkedHashMap;
import java.util.Map;

import app.callback.ResultListener;
import app.core2.FirstDayOfWeekSettings;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

public final class WeekdayAverageCallback implements ResultListener<Map<DayOfWeek, Float>> {

    public final TrendsResultCallback owner;

    public WeekdayAverageCallback(TrendsResultCallback owner) {
        this.owner = owner;
    }

    @Override 
    public final void onResult(Map<DayOfWeek, Float> map) {
        LinkedHashMap<DayOfWeek, Float> values = new LinkedHashMap<>();
        // Looping over the setting's week days rather than the map fixes the order and includes
        // each listed day; a map holding only MONDAY 4 yields MONDAY 4 and 0 for every other
        // listed day.
        for (DayOfWeek dayOfWeek : (List<DayOfWeek>) Modules.get(FirstDayOfWeekSettings.class).getWeekDayItems()) {
            Float value = map.get(dayOfWeek);
            values.put(dayOfWeek, value == null ? 0.0f : value);
        }
        // The request and callback are reached back through TrendsResultCallback's holder.
        OccurrenceLoadCallback loadCallback = owner.holder.owner;

        final StatsRequestCallback callback = loadCallback.callback;
        callback.onSuccess(new WeeklyDistributionLoader2.WeeklyDistributionResult(loadCallback.request.colors, values, loadCallback.request.aggregation, loadCallback.request.averageOnly));
    }
}
