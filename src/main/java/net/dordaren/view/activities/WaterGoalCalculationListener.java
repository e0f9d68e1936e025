package net.dordaren.view.activities;

import app.callback.ResultListener;
import kb.CalculatorRequest;
import kb.CalculatorResult;
import yb.WaterGoalDetailCallbacks;

/**
 * Hands the result of one calculation of the water goal detail screen to the callback that shows
 * it, unless the screen has been closed meanwhile.
 */
public final class WaterGoalCalculationListener implements ResultListener<CalculatorResult> {
    public final WaterGoalDetailActivity activity;
    public final WaterGoalDetailCallbacks callback;
    public final CalculatorRequest request;

    public WaterGoalCalculationListener(WaterGoalDetailActivity activity, WaterGoalDetailCallbacks callback, CalculatorRequest request) {
        this.activity = activity;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onResult(CalculatorResult result) {
        if (!activity.isDestroyed()) {
            callback.onResult(result);
        }
    }
}
