/*
 * Holds a first list result, then loads weight entries from the from date up to the day before to.
 * Both go to a MultiStepResultHandler built with 2, this callback and the first list.
 */
package app.stats;

import java.time.LocalDate;
import java.util.List;

import app.callback.ResultListener;
import app.callbacks.MultiStepResultHandler;
import app.goals.GoalObjective;

public final class ListCallback implements ResultListener {
    public final WeightGoalDetailLoader parent;
    public final LocalDate from;
    public final ResultListener next;
    public final GoalObjective source;
    public final LocalDate to;

    public ListCallback(WeightGoalDetailLoader weightGoalDetailLoader, LocalDate localDate, LocalDate localDate2, GoalObjective goalObjective, ResultListener resultListener) {
        this.parent = weightGoalDetailLoader;
        this.from = localDate;
        this.to = localDate2;
        this.source = goalObjective;
        this.next = resultListener;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        List list = (List) obj;
        // The end passed is the day before to, so to on the 8th passes the 7th.
        RequestHandler.dataRequests().loadWeightEntries(this.from, this.to.minusDays(1L), new MultiStepResultHandler(2, this, list));
    }
}
