package callbacks;

import app.stats.StatsValue;

/**
 * Outcome of one statistics calculation: a result, no data to calculate from, or a failure.
 */
public interface CalculationCallback<T extends StatsValue> {
    void onSuccess(T result);

    /** The calculation failed. */
    void onError();

    /** There was nothing to calculate from. */
    void onEmpty();
}
