/*
 * Loads a second list of weight entries for the comparison range and passes both lists to
 * GoalDetailsCallback. The goal progress, objective and weight stay with this instance, which
 * GoalDetailsCallback receives.
 */
package app.stats;

import java.util.Collections;
import java.util.List;

import app.callback.ResultListener;
import app.goals.GoalObjective;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.GoalProgress2;

public final class DateRangeEntriesCallback2 implements ResultListener {
    public final ObjectiveResultCallback parent;
    public final GoalProgress2 goalProgress;
    public final GoalObjective objective;
    public final float weight;

    public DateRangeEntriesCallback2(ObjectiveResultCallback objectiveResultCallback, GoalProgress2 goalProgress, GoalObjective objective, float targetWeight) {
        this.parent = objectiveResultCallback;
        this.goalProgress = goalProgress;
        this.objective = objective;
        this.weight = targetWeight;
    }

    @Override
    public final void onResult(Object obj) {
        // The first list comes from the earlier load. GoalDetailsCallback is built with it and 0
        // before the second load starts.
        List list = (List) obj;
        DateRange dateRange = this.parent.compareRange;
        GoalDetailsCallback goalDetailsCallback = new GoalDetailsCallback(this, list, 0);
        // Without a comparison range no load is made. GoalDetailsCallback gets an empty list at
        // once on the current thread, so the chain still completes.
        if (dateRange == null) {
            goalDetailsCallback.onResult(Collections.EMPTY_LIST);
            return;
        }
        RequestHandler.dataRequests().loadWeightEntries(dateRange.getFrom(), dateRange.getTo(), goalDetailsCallback);
    }
}
