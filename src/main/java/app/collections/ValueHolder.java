/*
 * Holds VALUE_COMPARATOR, which KeySetView uses in contains when its index is not -1. Loading the
 * class also constructs a SortedImmutableMap in its static block.
 */
package app.collections;

import java.util.Collections;
import java.util.List;

/**
 * Holds the comparator used for values in a {@link SortedImmutableMap}.
 */
public final class ValueHolder {

  public static final ValueComparator VALUE_COMPARATOR = new ValueComparator();

  static {
    List list = Collections.EMPTY_LIST;
    new SortedImmutableMap();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof ValueHolder) {
      throw null;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    throw null;
  }

  @Override
  public final String toString() {
    throw null;
  }
}
