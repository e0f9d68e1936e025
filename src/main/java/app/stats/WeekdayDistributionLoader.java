/*
 * Loads daily values for the first range from the goals repository whenever the range changes and
 * turns them into a per-weekday distribution. Positive daily values are summed and counted per
 * weekday. Then, in the order of the week-day setting, each day gets its mean if the header's
 * aggregation is AVERAGE, otherwise its sum, or 0 if no positive value fell on it. The result goes
 * to the stats callback as a WeeklyDistributionState with the header's color.
 */
package app.stats;

import java.util.List;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.dordaren.data.entities.DateRange;

import app.callback.ResultListener;
import app.core2.FirstDayOfWeekSettings;
import app.core2.GoalsRepository;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import app.stats2.AggregationType;

public final class WeekdayDistributionLoader implements BaseReportLoader.RangeCallback {

    public final WeeklyDistributionLoader.WeeklyDistributionHeader header;
    public final StatsRequestCallback callback;

    /**
     * The loader argument is not stored.
     */
    public WeekdayDistributionLoader(WeeklyDistributionLoader loader, WeeklyDistributionLoader.WeeklyDistributionHeader header, StatsRequestCallback callback) {
        this.header = header;
        this.callback = callback;
    }

    @Override
    public void onRangeChanged(DateRange range, DateRange range2) {
        Modules.get(GoalsRepository.class).loadDailyValues(range, new ResultListener() {
            @Override
            public void onResult(Object obj) {
                Map<LocalDate, Float> map = (Map<LocalDate, Float>) obj;
                WeeklyDistributionLoader.WeeklyDistributionHeader request = header;

                Map<DayOfWeek, Float> sums = new EnumMap<>(DayOfWeek.class);
                Map<DayOfWeek, Integer> counts = new EnumMap<>(DayOfWeek.class);

                for (Map.Entry<LocalDate, Float> entry : map.entrySet()) {
                    float value = (float) entry.getValue();
                    // Zero or negative days are skipped, so they neither add to a sum nor pull an
                    // average down.
                    if (value > 0.0f) {
                        DayOfWeek dayOfWeek = entry.getKey().getDayOfWeek();
                        // EnumMap.merge starts a day at the first value and combines later ones
                        // with the given function.
                        sums.merge(dayOfWeek, value, new FloatSumFunction());
                        counts.merge(dayOfWeek, 1, new SumIntegersFunction());
                    }
                }

                boolean isAverage = AggregationType.AVERAGE.equals(request.aggregation);
                LinkedHashMap<DayOfWeek, Float> values = new LinkedHashMap<>();
                for (DayOfWeek day : (List<DayOfWeek>) Modules.get(FirstDayOfWeekSettings.class).getWeekDayItems()) {
                    Float sum = sums.get(day);
                    if (sum == null) {
                        // A day with no positive value gets 0 under either aggregation.
                        values.put(day, 0.0f);
                    } else if (isAverage) {
                        Integer count = counts.get(day);
                        // Two Mondays of 300 and 500 give sum 800 and count 2, so Monday shows 400
                        // under AVERAGE and 800 otherwise.
                        values.put(day, (count == null || count == 0) ? 0.0f : sum / count);
                    } else {
                        values.put(day, sum);
                    }
                }
                callback.onSuccess(new WeeklyDistributionLoader.WeeklyDistributionState(request.color, values));
            }
        });
    }
}
