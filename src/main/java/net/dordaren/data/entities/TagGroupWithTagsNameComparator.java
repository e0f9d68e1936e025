/*
 * Stateless, so one instance can be shared across sorts; order, ties and null handling come
 * entirely from the delegated static method.
 */
package net.dordaren.data.entities;

import java.util.Comparator;

/**
 * Adapts TagGroupWithTags.compareGroupOrderForRemoval for sorting tags.
 */
public final class TagGroupWithTagsNameComparator implements Comparator<Tag> {
  @Override
  public int compare(Tag tag1, Tag tag2) {
    return TagGroupWithTags.compareGroupOrderForRemoval(tag1, tag2);
  }
}
