/*
 * Combines a weight goal's progress with a streak builder into a WeightGoalOverviewResult and
 * delivers it through the parent's request callback.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import net.dordaren.data.entities.GoalProgress2;

public final class ShowGoalStatusCallback implements ResultListener {
    public final WeightEntriesCallback parent;

    public ShowGoalStatusCallback(
            WeightEntriesCallback parent,
            GoalProgress2 entry) {
        this.parent = parent;
        this.entry = entry;
    }

    public final GoalProgress2 entry;
    @Override
    public void onResult(Object obj) {
        WeekStreakResult.Builder builder = (WeekStreakResult.Builder) obj;
        // Status code: 2 when the target is reached, whatever the entries; otherwise 1 if the
        // builder has entries, else 0.
        int state = entry.isTargetReached
                ? 2
                : builder.hasEntries
                    ? 1
                    : 0;

        StatsRequestCallback callback = parent.callback;
        int currentStreak = builder.currentStreak;
        // The result is built with 0, and then achieved is set to the status code and total to the
        // current streak.
        WeightGoalOverviewLoader.WeightGoalOverviewResult result = new WeightGoalOverviewLoader.WeightGoalOverviewResult(0);
        result.achieved = state;
        result.total = currentStreak;
        callback.onSuccess(result);
    }
}
