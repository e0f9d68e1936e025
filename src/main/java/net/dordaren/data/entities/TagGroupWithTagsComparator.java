package net.dordaren.data.entities;

import java.util.Comparator;

/**
 * Adapts TagGroupWithTags.compareTags for use with sort calls and sorted collections.
 */
public final class TagGroupWithTagsComparator implements Comparator<Tag> {
  @Override
  public int compare(Tag tag1, Tag tag2) {
    return TagGroupWithTags.compareTags(tag1, tag2);
  }
}
