package app.collections;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

/**
 * A set view over a slice of the entries of a {@link SortedImmutableMap}; {@code index == -1}
 * starts the slice at the beginning of the array.
 */
public final class KeySetView extends AbstractSet {

  public final SortedImmutableMap map;
  public final int index;

  /**
   * This constructor always sets index -1, so the slice covers offsets[0] entries from the start.
   */
  public KeySetView(SortedImmutableMap map) {
    this.map = map;
    this.index = -1;
  }

  public final int offset() {
    return (index == -1) ? 0 : map.offsets[0];
  }

  @Override
  public final Iterator iterator() {
    return new SliceIterator(this);
  }

  @Override
  public final boolean contains(Object o) {
    Comparator comparator =
        (index == -1) ? SortedImmutableMap.KEY_COMPARATOR : ValueHolder.VALUE_COMPARATOR;
    // Binary search needs the slice sorted under the chosen comparator; the upper bound is
    // exclusive, and index -1 uses the key comparator.
    return Arrays.binarySearch(
        map.keyValues,
        offset(),
        map.offsets[index + 1],
        o,
        comparator) >= 0;
  }

  @Override
  public final int size() {
    // Size is the slice end minus its start offset.
    return map.offsets[index + 1] - offset();
  }
}
