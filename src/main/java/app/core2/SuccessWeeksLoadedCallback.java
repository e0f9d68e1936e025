package app.core2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.callback.Refreshable;
import app.callback.ResultListener;

/**
 * Has the known success weeks of every goal of the request (IsoWeekYear sets by goal) and starts
 * evaluating the request's goal/range keys one by one; PendingItemsSync stores what they earned
 * and then runs callback.
 */
public final class SuccessWeeksLoadedCallback implements ResultListener<Map> {
    public final GoalSuggestionManager goalSuggestions;
    public final Set keys;
    public final Refreshable callback;

    public SuccessWeeksLoadedCallback(GoalSuggestionManager goalSuggestions, Set keys, Refreshable callback) {
        this.goalSuggestions = goalSuggestions;
        this.keys = keys;
        this.callback = callback;
    }

    @Override
    public void onResult(Map knownWeeks) {
        HashSet successWeeks = new HashSet();
        HashSet achievedGoals = new HashSet();
        PendingItemsSync sync = new PendingItemsSync(this, successWeeks, achievedGoals);
        GoalSuggestionManager.processNextRequest(new ArrayList(keys), successWeeks, achievedGoals, knownWeeks, sync, goalSuggestions);
    }
}
