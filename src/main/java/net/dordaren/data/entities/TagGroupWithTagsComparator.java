package net.dordaren.data.entities;

import java.util.Comparator;

/**
 * Adapts TagGroupWithTags.compareGroupOrder for use with sort calls and sorted collections.
 */
public final class TagGroupWithTagsComparator implements Comparator<Tag> {
  @Override
  public int compare(Tag tag1, Tag tag2) {
    return TagGroupWithTags.compareGroupOrder(tag1, tag2);
  }
}
