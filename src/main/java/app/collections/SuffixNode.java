package app.collections;

import reminder.ReminderContent;
import java.util.HashMap;

/**
 * A node of the suffix tree; {@code start} and {@code end} are both inclusive.
 */
public final class SuffixNode {
  /**
   * start can change after construction; end cannot.
   */
  public int start;
  public final int end;
  public SuffixNode link;
  public final HashMap<Integer, SuffixNode> children;

  public SuffixNode(int start, int end) {
    children = new HashMap<>(0);
    // Both ends are inclusive, so a one-element span has start == end; start > end is rejected.
    if (start > end) throw new IllegalArgumentException();
    this.start = start;
    this.end = end;
    this.link = null;
  }

  @Override
  public final String toString() {
    int hash = System.identityHashCode(this);
    int length = String.valueOf(hash).length();
    // The builder is sized for the hash digits plus the four characters of "Node".
    return ReminderContent.concat(hash, "Node", new StringBuilder(length + 4));
  }
}
