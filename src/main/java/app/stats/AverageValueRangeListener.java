/*
 * Turns a tag frequency count into an average for the requested stats period. onRangeChanged asks
 * TagFrequencyLoader for the count over the first range. For ALL_TIME the count is divided by that
 * range's days, scaled up to the smallest unit (day, week, month or year) that reaches at least 1,
 * and reported through the StatsRequestCallback. Any other period instead requests the count for
 * the second range and hands both counts to ScaleChartCallback.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.stats2.AverageMode;
import app.stats2.StatsPeriod;
import net.dordaren.data.entities.DateRange;

public final class AverageValueRangeListener implements BaseReportLoader.RangeCallback {

    public final StatsRequestCallback callback;
    public final TagFrequencyLoader outer;
    public final TagFrequencyLoader.TagFrequencyRequest request;

    public AverageValueRangeListener(TagFrequencyLoader tagFrequencyLoader, TagFrequencyLoader.TagFrequencyRequest tagFrequencyRequest, StatsRequestCallback statsRequestCallback) {
        this.outer = tagFrequencyLoader;
        this.request = tagFrequencyRequest;
        this.callback = statsRequestCallback;
    }

    @Override
    public final void onRangeChanged(DateRange dateRange, DateRange dateRange2) {
        // Runs when the first range's count arrives; the value may be null, which ALL_TIME reports
        // as a daily average of 0.
        ResultListener resultListener = new ResultListener() {
            @Override
            public final void onResult(Object obj) {
                Float value = (Float) obj;
                AverageValueRangeListener listener = AverageValueRangeListener.this;
                TagFrequencyLoader.TagFrequencyRequest frequencyRequest = listener.request;
                StatsRequestCallback statsRequestCallback = listener.callback;
                StatsPeriod period = frequencyRequest.period;
                if (StatsPeriod.ALL_TIME.equals(period)) {
                    AverageMode dailyAverage = AverageMode.DAILY_AVERAGE;
                    if (value != null) {
                        int numberOfDays = dateRange.getNumberOfDays();
                        float floatValue = value / ((float) numberOfDays);
                        // Ranges of 14 days or fewer always report the daily rate. Longer ranges
                        // try week, month and year in turn and take the first scaled value of at
                        // least 1; if none reaches 1, the daily rate is reported. For example, 3
                        // over 60 days gives 0.05 per day and 0.35 per week, then about 1.52 per
                        // month, so MONTHLY_AVERAGE 1.52 is sent.
                        if (numberOfDays <= 14) {
                            statsRequestCallback.onSuccess(new TagFrequencyLoader.TagFrequencyResult(dailyAverage, floatValue, null));
                        } else {
                            float weeklyAverage = floatValue * 7.0f;
                            if (weeklyAverage < 1.0f) {
                                float monthlyAverage = 30.416666f * floatValue;
                                if (monthlyAverage < 1.0f) {
                                    float yearlyAverage = 365.0f * floatValue;
                                    if (yearlyAverage < 1.0f) {
                                        statsRequestCallback.onSuccess(new TagFrequencyLoader.TagFrequencyResult(dailyAverage, floatValue, null));
                                    } else {
                                        statsRequestCallback.onSuccess(new TagFrequencyLoader.TagFrequencyResult(AverageMode.YEARLY_AVERAGE, yearlyAverage, null));
                                    }
                                } else {
                                    statsRequestCallback.onSuccess(new TagFrequencyLoader.TagFrequencyResult(AverageMode.MONTHLY_AVERAGE, monthlyAverage, null));
                                }
                            } else {
                                statsRequestCallback.onSuccess(new TagFrequencyLoader.TagFrequencyResult(AverageMode.WEEKLY_AVERAGE, weeklyAverage, null));
                            }
                        }
                    } else {
                        statsRequestCallback.onSuccess(new TagFrequencyLoader.TagFrequencyResult(dailyAverage, 0.0f, null));
                    }
                } else {
                    final TagFrequencyLoader loader = listener.outer;
                    // The first range's count travels with the callback, so the second request's
                    // result can be combined with it.
                    ScaleChartCallback scaleChartCallback = new ScaleChartCallback(AverageValueRangeListener.this, dateRange2, value);
                    TagFrequencyLoader.requestTagFrequency(loader, dateRange2, frequencyRequest, scaleChartCallback);
                }
            }
        };
        TagFrequencyLoader.requestTagFrequency(this.outer, dateRange, this.request, resultListener);
    }
}
