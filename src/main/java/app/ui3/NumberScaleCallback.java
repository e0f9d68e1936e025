package app.ui3;

import app.callback.ActionCallback;
import app.stats.StatsOverviewNumberScaleCard;

/**
 * The details button of the stats overview's number scale card: opens the stats detail screen of the
 * card's entity.
 */
public final class NumberScaleCallback implements ActionCallback {
    public final StatsOverviewAdapter.NumberScaleViewHolder holder;
    public final StatsOverviewNumberScaleCard.StatsOverviewRequest request;

    public NumberScaleCallback(StatsOverviewAdapter.NumberScaleViewHolder holder, StatsOverviewNumberScaleCard.StatsOverviewRequest request) {
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final void onAction() {
        holder.listener.showStatsDetail(request.scale);
    }
}
