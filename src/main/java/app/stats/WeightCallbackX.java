package app.stats;

import java.time.LocalDate;
import java.util.Map;

import app.callback.ResultListener;

/**
 * Turns the daily values of a range into their daily average, counting only the days with a value
 * above zero, and hands it on: null when no day has a value.
 */
public final class WeightCallbackX implements ResultListener<Map<LocalDate, Float>> {
    public final ResultListener delegate;

    public WeightCallbackX(ResultListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(Map<LocalDate, Float> valuesByDate) {
        float sum = 0.0f;
        int days = 0;
        for (Float value : valuesByDate.values()) {
            if (value != null && value > 0.0f) {
                sum += value;
                days++;
            }
        }
        this.delegate.onResult(days > 0 ? Float.valueOf(sum / days) : null);
    }
}
