/*
 * Once the weight goal data loads, builds one week goal state from it for the week of the refresh
 * callback's date and saves it with no update listener. Null data is only logged.
 */
package app.core2;

import java.util.Collections;

import goals.GoalData;
import goalstates.WeekGoalState;

import net.dordaren.data.entities.Week;

public final class WeightGoalLoadCallback implements app.callback.ResultCallback {
    public final GoalStateModule.WeekRefreshCallback callback;

    public WeightGoalLoadCallback(GoalStateModule.WeekRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        GoalData goalData = (GoalData) result;
        // Null data saves nothing, so the week's stored state stays as it was.
        if (goalData != null) {
            GoalStateModule.WeekRefreshCallback refreshCallback = this.callback;
            GoalStateModule.saveStates(refreshCallback.module, new GoalStateModule.StatesUpdate(Collections.singleton(new WeekGoalState(goalData, Week.from(refreshCallback.date))), callbacks.UpdateListener.NONE));
        } else {
            com.google.gson.internal.ErrorLogger.log("Weight goal data is null. Should not happen!");
        }
    }
}
