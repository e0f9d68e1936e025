/*
 * Last step of the goal trend. It computes the success rate over the comparison window, then
 * reports the current rate with its change relative to that earlier rate.
 */
package app.stats;

import java.util.Map;

import app.callback.ResultListener;
import net.dordaren.data.entities.DateRange;
import app.stats.GoalSuccessRateLoader2.SuccessRateData;

public final class GoalProgressCallback3 implements ResultListener {
    public final DateRange range;
    public final float rate;
    public final float target;
    public final GoalTrendCallback owner;

    public GoalProgressCallback3(GoalTrendCallback owner1, DateRange range1, float target1,
                                 float rate1) {
        this.range = range1;
        this.target = target1;
        this.rate = rate1;
        this.owner = owner1;
    }

    @Override
    public final void onResult(Object result) {
        Map res = (Map) result;
        GoalTrendCallback trendCallback = this.owner;
        CalorieGoalCallback calorieCallback = trendCallback.calorieCallback;
        // Uses the same target and useCurrent flag as the current-range rate, so the two rates can
        // be compared.
        float f = GoalSuccessRateLoader2.computeSuccessRate(calorieCallback.owner.loader, this.range, res, this.target, trendCallback.useCurrent);
        // The divisor is at least 1, so an earlier rate of 0 never divides by zero. For example,
        // rate 60 against 40 gives 20/40 = 0.5; against 0 it gives 60/1 = 60.
        float nv = Math.max(1.0F, f);
        calorieCallback.owner.callback.onSuccess(new SuccessRateData(this.rate, (this.rate - f) /
                nv));

    }
}
