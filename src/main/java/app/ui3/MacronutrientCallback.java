package app.ui3;

import app.callback.ActionCallback;
import app.stats.WeeklyCaloriesStatistics;

/**
 * The details button of the stats overview's macronutrient card: opens the stats detail screen of the
 * card's entity.
 */
public final class MacronutrientCallback implements ActionCallback {
    public final StatsOverviewAdapter.MacronutrientViewHolder holder;
    public final WeeklyCaloriesStatistics.WeeklyCaloriesRequest request;

    public MacronutrientCallback(StatsOverviewAdapter.MacronutrientViewHolder holder, WeeklyCaloriesStatistics.WeeklyCaloriesRequest request) {
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final void onAction() {
        holder.listener.showStatsDetail(request.numberScale);
    }
}
