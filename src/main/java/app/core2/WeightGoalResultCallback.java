/*
 * Once the weight goal data loads, turns non-null data into one week goal state for the week of
 * the WeekStateCallback's date and saves it through that callback's module with no update
 * listener. Null data is only logged, and nothing is saved.
 */
package app.core2;

import java.util.Collections;

import goals.GoalData;
import goalstates.WeekGoalState;

import net.dordaren.data.entities.Week;

public final class WeightGoalResultCallback implements app.callback.ResultCallback {
    public final GoalStateModule.WeekStateCallback callback;

    public WeightGoalResultCallback(GoalStateModule.WeekStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        GoalData goalData = (GoalData) result;
        if (goalData != null) {
            GoalStateModule.saveStates(this.callback.module, new GoalStateModule.StatesUpdate(Collections.singleton(new WeekGoalState(goalData, Week.from(this.callback.date))), callbacks.UpdateListener.NONE));
            return;
        }
        com.google.gson.internal.ErrorLogger.log("Weight goal data is null. Should not happen!");
    }
}
