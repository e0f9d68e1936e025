/*
 * Loader that builds a tag overview for a tag group. It reaches through the parent callback to the
 * trend callback's entries and the range loader's request. It aggregates tag quantities for the
 * key's tags, sorts them by the request's sort type, and wraps them in a TagOverview together with
 * the parent's listener.
 */
package app.stats;

import java.util.ArrayList;

import app.callback.Loader;

public final class GoalListCalculator implements Loader {
  public final BackgroundResultCallback parent;
  public final TagGroupStats.DefaultTagsData key;

  public GoalListCalculator(BackgroundResultCallback parent, TagGroupStats.DefaultTagsData key) {
    this.parent = parent;
    this.key = key;
  }

  @Override
  public final Object load() {
    BackgroundResultCallback backgroundResultCallback = this.parent;
    TagGroupTrendCallback tagGroupEntries = backgroundResultCallback.outer;
    TagGroupRangeLoader tagGroupResult = tagGroupEntries.loader;
    // Aggregation uses the trend callback's entries, the request's group with tags, and only the
    // tags carried by the key.
    ArrayList tagOccurrences = TagGroupLoader2.aggregateTagQuantities(
        tagGroupEntries.entries, tagGroupResult.request.tagGroupWithTags, this.key.tags);
    // The list is put in the requested order before returning, on whichever thread runs load.
    tagGroupResult.request.sortType.sort(tagOccurrences);
    return new TagGroupLoader2.TagOverview(tagOccurrences, 0, null, backgroundResultCallback.listener);
  }
}
