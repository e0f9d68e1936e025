package net.dordaren.data.entities;

import java.util.Comparator;

/**
 * Adapts TagGroupWithTags.compareTagsByName for sorting tags by name.
 */
public final class TagGroupWithTagsNameComparator implements Comparator<Tag> {
  @Override
  public int compare(Tag tag1, Tag tag2) {
    return TagGroupWithTags.compareTagsByName(tag1, tag2);
  }
}
