/*
 * Unwraps a list of goal badges to its first element for the listener. An empty list is reported
 * as an error and the listener gets null, so the listener must accept null.
 */
package app.core2;

import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.goals2.GoalBadge;

public final class FirstGoalDataCallback implements ResultListener {
    public final ResultListener callback;

    public FirstGoalDataCallback(ResultListener resultListener) {
        this.callback = resultListener;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        ResultListener resultListener = this.callback;
        if (!list.isEmpty()) {
            resultListener.onResult((GoalBadge) list.get(0));
            return;
        }
        ErrorReporter.report(new RuntimeException("Goal data was not created correctly. Should not happen!"));
        resultListener.onResult(null);
    }
}
