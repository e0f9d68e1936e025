/*
 * Action callback tied to one tag-group row of the stats overview. When run, it asks that row
 * holder's listener to show the stats detail for the request's tag group, reading the listener at
 * that moment rather than at construction.
 */
package app.ui3;

import app.callback.ActionCallback;
import app.stats.TagGroupOverviewLoader.TagGroupOverviewRequest;

public final class SetIconAction implements ActionCallback {
    public final StatsOverviewAdapter.TagGroupViewHolder viewHolder;
    public final TagGroupOverviewRequest request;

    public SetIconAction(StatsOverviewAdapter.TagGroupViewHolder tagGroupViewHolder, TagGroupOverviewRequest tagGroupOverviewRequest) {
        this.viewHolder = tagGroupViewHolder;
        this.request = tagGroupOverviewRequest;
    }

    @Override
    public final void onAction() {
        this.viewHolder.listener.showStatsDetail(this.request.tagGroupWithTags);
    }
}
