package callbacks;

import stats.StatsResult;

/**
 * Outcome of one statistics calculation: a result, no data to calculate from, or a failure.
 */
public interface CalculationCallback<T extends StatsResult> {
    void onSuccess(T result);

    /** The calculation failed. */
    void onError();

    /** There was nothing to calculate from. */
    void onEmpty();
}
