/*
 * Computes a tag group overview: current tag quantities with their total, and the change against
 * the earlier values held by the trend callback. load reads state reached through the trend
 * callback's loader and that loader's entries callback, so the tag groups, the TagGroupWithTags,
 * the sort type and the trend values must all be filled before load runs.
 */
package app.stats;

import java.util.Collections;
import java.util.List;

import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagWithQuantityAndTrend;

import app.callback.Loader;

public final class CombinedTotalsTask implements Loader<TagGroupLoader2.TagOverview> {

    public final app.stats.TagGroupStats.DefaultTagsData defaultTags;
    public final TagGroupTrendCallback2 trend;

    public CombinedTotalsTask(TagGroupTrendCallback2 trend, app.stats.TagGroupStats.DefaultTagsData defaultTags) {
        this.trend = trend;
        this.defaultTags = defaultTags;
    }

    @Override 
    public final TagGroupLoader2.TagOverview load() {
        TagGroupTrendCallback2 trendCallback = this.trend;
        final TagGroupTrendLoader2 loader = trendCallback.loader;
        TagGroupWithTags tagDataList = loader.entriesCallback.state.tagGroupWithTags;

        TagGroupEntriesCallback entriesCallback = loader.entriesCallback;
        app.stats.TagGroupStats.DefaultTagsData defaultTags = this.defaultTags;

        // The current list merges in the default tags, while the earlier list below is built with
        // an empty default list.
        List<TagWithQuantityAndTrend> aggregateTagQuantities = TagGroupLoader2.aggregateTagQuantities(loader.tagGroups, tagDataList, defaultTags.tags);
        List<TagWithQuantityAndTrend> totals = TagGroupLoader2.aggregateTagQuantities(trendCallback.values, tagDataList, Collections.emptyList());
        int previousTotal = 0;
        int currentTotal = 0;
        // Current quantities 3 and 4 give currentTotal 7; one earlier quantity of 5 then gives a
        // change of 2.
        for (TagWithQuantityAndTrend tag : aggregateTagQuantities) {
            currentTotal += tag.quantity;
        }
        for (TagWithQuantityAndTrend tag : totals) {
            previousTotal += tag.quantity;
        }
        // No change is reported when the compared entries hold no tags.
        Integer change = previousTotal == 0 ? null : Integer.valueOf(currentTotal - previousTotal);
        // The current quantities are put in the requested order before returning.
        entriesCallback.state.sortType.sort((java.util.ArrayList) aggregateTagQuantities);
        // The overview's fourth value is always null here.
        return new TagGroupLoader2.TagOverview(aggregateTagQuantities, currentTotal, change, null);
    }
}
