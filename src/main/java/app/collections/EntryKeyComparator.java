package app.collections;

import java.util.Comparator;
import java.util.Map;

/**
 * Compares {@link Map.Entry} objects by their string keys.
 */
public final class EntryKeyComparator implements Comparator {
  @Override
  public final int compare(Object left, Object right) {
    // Both keys must be non-null Strings, or this throws ClassCastException or
    // NullPointerException.
    return ((String) ((Map.Entry) left).getKey())
        .compareTo((String) ((Map.Entry) right).getKey());
  }
}
