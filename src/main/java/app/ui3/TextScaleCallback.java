package app.ui3;

import app.callback.ActionCallback;
import app.stats.StatsOverviewLoader;

/**
 * The details button of the stats overview's text scale card: opens the stats detail screen of the
 * card's entity.
 */
public final class TextScaleCallback implements ActionCallback {
    /** Always 0: the details button of the card. */
    public final int kind;
    public final StatsOverviewAdapter.TextScaleViewHolder holder;
    public final StatsOverviewLoader.StatsOverviewRequest request;

    public TextScaleCallback(int kind, StatsOverviewAdapter.TextScaleViewHolder holder, StatsOverviewLoader.StatsOverviewRequest request) {
        this.kind = kind;
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final void onAction() {
        holder.listener.showStatsDetail(request.textScale);
    }
}
