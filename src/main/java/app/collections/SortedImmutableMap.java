/*
 * Map holding its entries in keyValues, with offsets marking where entry slices end; entrySet
 * returns a KeySetView over the whole array. The constructor starts from an empty entry list, so
 * keyValues has length zero and offsets is {0}. hashCode and toString are computed through
 * AbstractMap once and then cached.
 */
package app.collections;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * An immutable map whose entries are kept in an array; the hash code and the string form are
 * cached after the first call.
 */
public final class SortedImmutableMap extends AbstractMap {

  public static final EntryKeyComparator KEY_COMPARATOR = new EntryKeyComparator();
  public final Object[] keyValues;
  public final int[] offsets;
  public final KeySetView entries;

  public Integer cachedHash = null;
  public String cachedString = null;

  public SortedImmutableMap() {
    super();
    this.entries = new KeySetView(this);

    List<MapEntryNode> sortedValues = Collections.emptyList();

    for (MapEntryNode node : sortedValues) {
      throw null;
    }
    Object[] tempParams = new Object[sortedValues.size()];
    for (MapEntryNode node : sortedValues) {
      throw null;
    }

    int[] tempCounts = {0};

    // The array is trimmed to tempCounts[0] slots only when it has more than 16 slots and nine
    // times its length exceeds that count; an empty array is kept unchanged.
    this.keyValues =
        tempParams.length > 16 && tempParams.length * 9 > tempCounts[0]
            ? Arrays.copyOf(tempParams, tempCounts[0])
            : tempParams;
    this.offsets = tempCounts;
  }

  @Override
  public final Set entrySet() {
    return entries;
  }

  @Override
  public final int hashCode() {
    if (cachedHash == null) {
      // Only the first call computes AbstractMap's entry-based hash; later calls return the stored
      // Integer.
      cachedHash = super.hashCode();
    }
    return cachedHash;
  }

  @Override
  public final String toString() {
    if (cachedString == null) {
      cachedString = super.toString();
    }
    return cachedString;
  }
}
