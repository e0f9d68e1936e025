/*
 * Last step of the range chart value: it reports the value together with its change from the
 * previous value, and works out the change only when the range check returned true.
 */
package app.stats;

import app.callback.ResultListener;

public final class WeightChangeCallback implements ResultListener {

    public final ChartValueCallback parent;
    public final Float previousValue;

    public WeightChangeCallback(ChartValueCallback chartValueCallback, Float f) {
        this.parent = chartValueCallback;
        this.previousValue = f;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        Boolean arg = (Boolean) obj;
        ChartValueCallback parent = this.parent;
        Float f = parent.value;
        WeightRangeListener.RangeHandler rangeHandler = parent.owner;
        WeightRangeListener weightRangeListener = rangeHandler.listener;
        float f2 = 0.0f;
        if (f == null) {
            f = 0.0f;
        }
        float floatValue = f.floatValue();
        Float f3 = null;
        if (Boolean.TRUE.equals(arg)) {
            // For example, a value of 72.5 and a previous value of 74.0 give -1.5. A null value or
            // previous value counts as 0, and a false or null check leaves the change null.
            f3 = floatValue - (this.previousValue != null ? this.previousValue.floatValue() : f2);
        }
        weightRangeListener.callback.onSuccess(new CaloriesDailyAverageStatistics.CaloriesDailyAverageState(floatValue, f3, weightRangeListener.request.includeTrend));
    }
}
