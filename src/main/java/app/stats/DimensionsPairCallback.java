/*
 * Joins a stored Float/Integer pair with the Float/Integer pair that arrives as the result into
 * one weight goal detail state, which is sent as success through the owner's handler callback.
 */
package app.stats;

import app.callback.ResultListener;
import app.di2.Pair2;

public final class DimensionsPairCallback implements ResultListener {

    public final Pair2 dimensions;
    public final WeightGoalMonthTrendListener owner;

    public DimensionsPairCallback(WeightGoalMonthTrendListener owner, Pair2 dimensions) {
        this.owner = owner;
        this.dimensions = dimensions;
    }

    @Override
    public final void onResult(Object result) {
        // A null Integer in either pair fails with NullPointerException when it is unboxed.
        Pair2 value = (Pair2) result;
        (owner.handler).callback.onSuccess(new WeightGoalDetailLoader.WeightGoalDetailState(
                (Float) dimensions.first, ((Integer) dimensions.second).intValue(),
                (Float) value.first, ((Integer) value.second).intValue()));
    }
}
