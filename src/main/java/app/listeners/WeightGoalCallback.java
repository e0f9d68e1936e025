/*
 * Keeps the history chart of the weight goal accomplished screen current at three points of a
 * task: its start, its success and its finish. At start and finish it fetches the summary itself
 * with the stored params; on success it uses the summary delivered with the result.
 */
package app.listeners;

import app.callback.TaskCallback;
import app.stats.StatsValue;
import app.stats.WeightGoalHistoryStats;
import app.stats.StatsRequestBase.StatsValueSummary;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;

public final class WeightGoalCallback implements TaskCallback {
    public final WeightGoalAccomplishedActivity activity;
    public final WeightGoalHistoryStats.WeightGoalHistoryParams statsCallback;

    public WeightGoalCallback(WeightGoalAccomplishedActivity activity, WeightGoalHistoryStats.WeightGoalHistoryParams callback) {
        this.activity = activity;
        this.statsCallback = callback;
    }

    @Override
    public final void onSuccess(StatsValue result) {
        // The delivered value must be a StatsValueSummary.
        StatsValueSummary summary = (StatsValueSummary) result;
        WeightGoalAccomplishedActivity.updateHistoryChart(activity, summary);
    }

    @Override
    public final void onStart() {
        WeightGoalAccomplishedActivity activity = this.activity;
        // The request blocks until the summary is ready, on whichever thread calls onStart;
        // onFinish repeats the same request.
        WeightGoalAccomplishedActivity.updateHistoryChart(activity, (StatsValueSummary) activity.goalsManager.sendRequestBlocking(this.statsCallback));
    }

    @Override
    public final void onFinish() {
        WeightGoalAccomplishedActivity activity = this.activity;
        WeightGoalAccomplishedActivity.updateHistoryChart(activity, (StatsValueSummary) activity.goalsManager.sendRequestBlocking(this.statsCallback));
    }
}
