/*
 * Narrows a GoalBadge result to CaloriesGoalData and forwards it to the listener held inside the
 * wrapped GoalLookupCallback.
 */
package app.core2;

import net.dordaren.data.entities.goals.data.CaloriesGoalData;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.goals2.GoalBadge;

public final class CaloriesGoalCallback implements ResultListener {
    public final GoalLookupCallback callback;

    public CaloriesGoalCallback(GoalLookupCallback goalLookupCallback) {
        this.callback = goalLookupCallback;
    }

    @Override
    public final void onResult(Object obj) {
        GoalBadge goalBadge = (GoalBadge) obj;
        if (goalBadge instanceof CaloriesGoalData) {
            CaloriesGoalData caloriesGoalData = (CaloriesGoalData) goalBadge;
            this.callback.callback.onResult(caloriesGoalData);
            return;
        }
        // Any other badge, including null, is forwarded as null before the error is reported, so
        // the caller still gets an answer.
        this.callback.callback.onResult(null);
        ErrorReporter.report(new RuntimeException("Calories goal data is null. Should not happen!"));
    }
}
