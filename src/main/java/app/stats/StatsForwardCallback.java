package app.stats;

import app.callback.ResultListener;

public final class StatsForwardCallback implements ResultListener  {
    public final CaloriesRangeCallback parent;

    public StatsForwardCallback(CaloriesRangeCallback histogramCallback) {
        this.parent = histogramCallback;
    }

    @Override
    public final void onResult(Object obj) {
        // Turns a GoalStreakResult into Counts(current, best) for the listener three levels up.
        // The argument order matters.
        GoalStreakHandler.GoalStreakResult result = (GoalStreakHandler.GoalStreakResult) obj;
        this.parent.parent.callback.callback.onResult(new app.stats.StatsResultBase.Counts(result.currentStreak, result.bestStreak));
    }
}
