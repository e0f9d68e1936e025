package screens;

import android.view.View;

import app.callback.TaskCallback;
import app.stats.StatsRequestBase;
import app.stats.WeightGoalHistoryStats;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;
import net.dordaren.view.custom_views.charts.ScaleChartView;
import ui.binding.HomeScreenBinding;

/**
 * Weight history of the accomplished goal screen, requested with params (the goal and the shown
 * weight's date): the summary is drawn as the history chart; until it arrives, or when the
 * request gives none, the chart stays hidden.
 */
public final class StatsResultCallback implements TaskCallback<StatsRequestBase.StatsValueSummary> {
    public final WeightGoalAccomplishedActivity activity;
    public final WeightGoalHistoryStats.WeightGoalHistoryParams params;

    public StatsResultCallback(WeightGoalAccomplishedActivity activity, WeightGoalHistoryStats.WeightGoalHistoryParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void onSuccess(StatsRequestBase.StatsValueSummary summary) {
        WeightGoalAccomplishedActivity.updateHistoryChart(activity, summary);
    }

    @Override
    public final void onStart() {
        hideChart();
    }

    @Override
    public final void onFinish() {
        hideChart();
    }

    private void hideChart() {
        ((ScaleChartView) ((HomeScreenBinding) activity.binding).chartHistory.chartView).setVisibility(View.GONE);
    }
}
