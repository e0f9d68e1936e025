package app.ui3;

import app.callback.ActionCallback;
import app.stats.CalorieOverviewStats;

/**
 * The details button of the stats overview's calories card: opens the stats detail screen of the
 * card's entity.
 */
public final class CaloriesCallback implements ActionCallback {
    public final StatsOverviewAdapter.CaloriesViewHolder holder;
    public final CalorieOverviewStats.CalorieOverviewRequest request;

    public CaloriesCallback(StatsOverviewAdapter.CaloriesViewHolder holder, CalorieOverviewStats.CalorieOverviewRequest request) {
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final void onAction() {
        holder.listener.showStatsDetail(request.scale);
    }
}
