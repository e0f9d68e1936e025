/*
 * Holds a single TagStatsDetailActivity reference in a final field that the constructor sets once.
 */
package app.stats.detail;

import net.dordaren.view.activities.stats_detail.TagStatsDetailActivity;

public final class ActivityHolder {
    public final TagStatsDetailActivity activity;

    public ActivityHolder(TagStatsDetailActivity tagStatsDetailActivity) {
        this.activity = tagStatsDetailActivity;
    }
}
