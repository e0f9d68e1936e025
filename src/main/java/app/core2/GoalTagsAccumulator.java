package app.core2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import app.callback.ResultListener;
import app.goals.GoalSuccessWeek;

/**
 * One step of GoalSuggestionManager.processNextRequest: keeps the success week the evaluated
 * goal/range key earned (null when it earned none) and goes on with the next key.
 */
public final class GoalTagsAccumulator implements ResultListener<GoalSuccessWeek> {
    public final ArrayList remainingKeys;
    /** The success weeks to store. */
    public final HashSet successWeeks;
    /** The GoalIdWithWeek items of the new success weeks. */
    public final HashSet achievedGoals;
    /** The known success weeks (IsoWeekYear) per goal. */
    public final Map knownWeeks;
    public final PendingItemsSync sync;
    public final GoalSuggestionManager manager;

    public GoalTagsAccumulator(ArrayList remainingKeys, HashSet successWeeks, HashSet achievedGoals, Map knownWeeks,
                               PendingItemsSync sync, GoalSuggestionManager manager) {
        this.remainingKeys = remainingKeys;
        this.successWeeks = successWeeks;
        this.achievedGoals = achievedGoals;
        this.knownWeeks = knownWeeks;
        this.sync = sync;
        this.manager = manager;
    }

    @Override
    public void onResult(GoalSuccessWeek successWeek) {
        if (successWeek != null) {
            successWeeks.add(successWeek);
        }
        GoalSuggestionManager.processNextRequest(remainingKeys, successWeeks, achievedGoals, knownWeeks, sync, manager);
    }
}
