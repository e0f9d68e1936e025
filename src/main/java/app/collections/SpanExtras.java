package app.collections;

import app.extras.ExtraKey;
import sparse.MultiMap;

/**
 * A linked list of extras; a node may only be attached to a sealed parent.
 */
public class SpanExtras {

  /** Marker key looked up by {@link #containsMarker()}. */
  public static final ExtraKey marker = new ExtraKey(4);

  public final SpanExtras parent;
  public final MultiMap extras;
  public boolean sealed = false;

  public boolean containsMarker() {
    // Checks this node's extras first, then each ancestor in turn; the recursion depth equals the
    // chain length.
    return extras.containsKey(marker) || (parent != null && parent.containsMarker());
  }

  public SpanExtras(SpanExtras parent, MultiMap extras) {
    // Rejects an unsealed parent; a null parent starts a new chain.
    if (parent != null && !parent.sealed) {
      throw new IllegalArgumentException();
    }
    this.parent = parent;
    this.extras = extras;
  }

  @Override
  public final String toString() {
    StringBuilder str = new StringBuilder();
    str.append("SpanExtras<");
    SpanExtras next = this;
    // Keys are listed from this node up to the root, nearest first, each followed by ", ".
    for (; next != null; next = next.parent) {
      for (int i = 0; i < next.extras.size; i++) {
        str.append("[");
        str.append(next.extras.keyAt(i));
        str.append("], ");
      }
    }
    str.append(">");
    return str.toString();
  }
}
