/*
 * Averages the Float values of a map and forwards the mean to the next listener, or null for an
 * empty map.
 */
package app.stats;

import java.util.Collection;
import java.util.Map;

import app.callback.ResultListener;

public final class AverageValuesCallback implements ResultListener {
    public final ResultListener nextListener;

    public AverageValuesCallback(ResultListener listener) {
        this.nextListener = listener;
    }

    @Override
    public final void onResult(Object o) {
        Float average;
        Map values = (Map) o;
        // The null branch avoids dividing by zero; values 2, 4 and 9 give 15 / 3 = 5.
        if (!values.isEmpty()) {
            float sum = 0.0f;
            for (Float value : (Collection<Float>) values.values()) {
                sum += value.floatValue();
            }
            average = Float.valueOf(sum / ((float) values.size()));
        } else {
            average = null;
        }
        this.nextListener.onResult(average);
    }
}
