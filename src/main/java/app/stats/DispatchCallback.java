/*
 * Routes one asynchronous result to one of two targets, chosen by the kind given at construction.
 * Kind 0 passes it to a StatsRequestCallback as meal average data.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.ui4.WeightGoalController;

import net.dordaren.data.entities.goals.Goal;

public final class DispatchCallback implements ResultListener {
    public final int kind;
    public final Object target;

    public DispatchCallback(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                ((StatsRequestCallback) this.target).onSuccess((MealAverageProvider.MealAverageData) obj);
                return;
            // Any kind other than 0 lands here, so target must then be a WeightGoalController or
            // the cast throws ClassCastException.
            default:
                ((WeightGoalController) this.target).openGoalAccomplished((Goal) obj);
                return;
        }
    }
}
