package app.stats;

import app.callback.ResultListener;

public final class StatsForwardCallback implements ResultListener  {
    public final CaloriesRangeCallback parent;

    public StatsForwardCallback(CaloriesRangeCallback histogramCallback) {
        this.parent = histogramCallback;
    }

    @Override
    public final void onResult(Object obj) {
        // Reorders a GoalStreakResult into Counts(total, count) for the listener three levels up.
        // The argument order matters.
        GoalStreakStats.GoalStreakResult result = (GoalStreakStats.GoalStreakResult) obj;
        this.parent.holder.callback.listener.onResult(new app.stats.StatsResultBase.Counts(result.total, result.count));
    }
}
