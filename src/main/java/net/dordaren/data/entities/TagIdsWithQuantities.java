/*
 * Holds the tag quantities chosen for one tag group as a form value: the group id, a read-only
 * list of TagIdWithQuantity entries, and a unique id built from FormEntryType.TAG_GROUP and the
 * group id. Updates never change an instance. withPartialValueApplied copies the list, merges each
 * partial entry by tag id, sorts the result and wraps it in a new object, while withSetValue
 * replaces the whole list with one entry. getQuantityForTagId reads a quantity back.
 */
package net.dordaren.data.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import comparator.TagIdComparator;
import form.FormEntryType;
import app.util2.FormUtils;

import org.parceler.Parcel;

@Parcel
public class TagIdsWithQuantities implements FormValue<TagIdsWithQuantities, List<TagIdWithQuantity>> {

  /**
   * An empty immutable list that serves as the value meaning no tags have been chosen.
   */
  public static final List<TagIdWithQuantity> NOT_SET = Collections.emptyList();
  private long m_tagGroupId;
  private List<TagIdWithQuantity> m_tagIdWithQuantities;
  private String m_uniqueId;

  public TagIdsWithQuantities(long tagGroupId, List<TagIdWithQuantity> tagIdWithQuantities) {
    m_tagGroupId = tagGroupId;
    // The list handed out by the getters is a read-only view, so callers cannot add or remove
    // through it and must go through the with... methods instead.
    m_tagIdWithQuantities = Collections.unmodifiableList(tagIdWithQuantities);
    m_uniqueId = FormUtils.entityKey(FormEntryType.TAG_GROUP, tagGroupId);
  }

  /**
   * Public wrapper around compareTagIds with a comparator's signature, usable as a method
   * reference for ordering entries by tag id.
   */
  public static int compareByTagId(
      TagIdWithQuantity tagIdWithQuantity1, TagIdWithQuantity tagIdWithQuantity2) {
    return TagIdsWithQuantities.compareTagIds(tagIdWithQuantity1, tagIdWithQuantity2);
  }

  /**
   * Merges one partial entry into a mutable list by tag id. A matching entry is replaced when the
   * partial entry's quantity is set and removed when it is not. With no match, the entry is
   * appended only if its quantity is set. Example: [(tag 5, qty 2)] with (5, not set) becomes [],
   * and with (7, 3) becomes [(5, 2), (7, 3)].
   */
  private static void applyInternal(
      List<TagIdWithQuantity> tagIdWithQuantities, TagIdWithQuantity partialValue) {
    // Position of the entry with the same tag id, or -1 if there is none
    int index = -1;
    if (tagIdWithQuantities != null) {
      for (int i = 0; i < tagIdWithQuantities.size(); i++) {
        if (isSameTagId(partialValue, tagIdWithQuantities.get(i))) {
          index = i;
          break;
        }
      }
    }

    if (index != -1) {
      if (partialValue.isQuantitySet()) {
        tagIdWithQuantities.set(index, partialValue);
      } else {
        tagIdWithQuantities.remove(index);
      }
    } else if (partialValue.isQuantitySet()) {
      tagIdWithQuantities.add(partialValue);
    }
  }

  private static boolean isSameTagId(
      TagIdWithQuantity someTagIdWithQuantity, TagIdWithQuantity otherTagIdWithQuantity) {
    return otherTagIdWithQuantity.getTagId() == someTagIdWithQuantity.getTagId();
  }

  private static boolean hasTagId(
      long tagId, TagIdWithQuantity tagIdWithQuantity) {
    return tagIdWithQuantity.getTagId() == tagId;
  }

  private static int compareTagIds(
      TagIdWithQuantity tagIdWithQuantity1, TagIdWithQuantity tagIdWithQuantity2) {
    // Reduces the difference of the two tag ids to -1, 0 or 1. For tag ids 3 and 9 the difference
    // is -6, so the result is -1.
    return Long.signum(tagIdWithQuantity1.getTagId() - tagIdWithQuantity2.getTagId());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TagIdsWithQuantities)) {
      return false;
    }

    TagIdsWithQuantities that = (TagIdsWithQuantities) o;

    if (m_tagGroupId != that.m_tagGroupId) {
      return false;
    }
    if (!m_tagIdWithQuantities.equals(that.m_tagIdWithQuantities)) {
      return false;
    }
    return m_uniqueId.equals(that.m_uniqueId);
  }

  /**
   * Returns the quantity of the first entry whose tag id matches. It returns 0 when no entry
   * matches or the list is null.
   */
  public int getQuantityForTagId(long tagId) {
    // Position of the entry with the given tag id, or -1 if there is none
    int index = -1;
    if (m_tagIdWithQuantities != null) {
      for (int i = 0; i < m_tagIdWithQuantities.size(); i++) {
        if (hasTagId(tagId, m_tagIdWithQuantities.get(i))) {
          index = i;
          break;
        }
      }
    }

    return index == -1 ? 0 : m_tagIdWithQuantities.get(index).getQuantity();
  }

  public long getTagGroupId() {
    return m_tagGroupId;
  }

  public List<TagIdWithQuantity> getTagIdWithQuantities() {
    return m_tagIdWithQuantities;
  }

  @Override
  public String getUniqueId() {
    // Builds the key from the group id on each call, using the same arguments the constructor used
    // for m_uniqueId.
    return FormUtils.entityKey(FormEntryType.TAG_GROUP, m_tagGroupId);
  }

  @Override
  public List<TagIdWithQuantity> getValue() {
    return m_tagIdWithQuantities;
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit group id into 32 bits by XOR of its high and low halves, then mixes in the
    // list and the unique id with factor 31.
    int result = (int) (m_tagGroupId ^ (m_tagGroupId >>> 32));
    result = 31 * result + m_tagIdWithQuantities.hashCode();
    result = 31 * result + m_uniqueId.hashCode();
    return result;
  }

  @Override
  public boolean isEmpty() {
    return m_tagIdWithQuantities.isEmpty();
  }

  @Override
  public String toString() {
    // Prints the number of entries, not their contents.
    return "TagsWithQuantities{"
        + "m_tagGroupId="
        + m_tagGroupId
        + ", m_tagWithQuantities="
        + m_tagIdWithQuantities.size()
        + ", m_uniqueId='"
        + m_uniqueId
        + '\''
        + '}';
  }

  @Override
  public TagIdsWithQuantities withPartialValueApplied(List<TagIdWithQuantity> partialValue) {
    // Works on a mutable copy, since the stored list is read-only and this instance must stay
    // unchanged.
    ArrayList<TagIdWithQuantity> tagIdWithQuantities = new ArrayList<>(m_tagIdWithQuantities);
    for (TagIdWithQuantity partialValueTagIdWithQuantity : partialValue) {
      applyInternal(tagIdWithQuantities, partialValueTagIdWithQuantity);
    }

    // Sorts the merged list with TagIdComparator, so newly appended entries take their place in
    // the comparator's order instead of staying at the end.
    Collections.sort(tagIdWithQuantities, new TagIdComparator(1));

    return new TagIdsWithQuantities(m_tagGroupId, tagIdWithQuantities);
  }

  public TagIdsWithQuantities withSetValue(TagIdWithQuantity value) {
    // Discards every existing entry, so the new value holds only this one.
    return new TagIdsWithQuantities(m_tagGroupId, Collections.singletonList(value));
  }
}
