/*
 * Holds the text U, a root node and an active point. The active point is made of last (the active
 * node), position (the index in U of the active edge's first value) and remaining (the active
 * length). step follows last's suffix link, or restarts at root with a shorter length. advance
 * then walks down while remaining covers whole edges, leaving the point inside an edge. toString
 * renders the tree for Graphviz through the recursive appendDot, and regionMatches compares two
 * inclusive ranges of U.
 */
package app.collections;

import java.util.Arrays;

/** Suffix tree over an int array, walked with an active point. */
public final class SuffixTreeBuilder {

  public final int[] U;
  public final SuffixNode root;

  public int position;

  public int stepCount;

  public SuffixNode last;
  public int remaining;

  public SuffixTreeBuilder(int[] text) {
    this.U = text;
    this.root = new SuffixNode(-1, -1); // matches nothing
    this.last = root; // default to root
  }

  public final void advance() {
    SuffixNode activeNode = last;
    int activeCharacter = remaining;
    if (activeCharacter != 0) {
      SuffixNode next = activeNode.children.get(U[position]);
      // Edge length comes from inclusive bounds; e.g. start 3 and end 5 give 3.
      int nextCharacter = next.end - next.start + 1;
      // Edges no longer than the remaining length are skipped whole, moving position past the edge
      // and last to the child; e.g. remaining 5 over an edge of 3 leaves 2 on the next edge.
      while (nextCharacter <= activeCharacter) {
        position += nextCharacter;
        last = next;
        activeCharacter -= nextCharacter;
        remaining = activeCharacter;
        // When the remainder reaches zero exactly at a node, the walk stops there without looking
        // up another child.
        if (activeCharacter > 0) {
          next = next.children.get(U[position]);
          nextCharacter = next.end - next.start + 1;
        } else {
          break;
        }
      }
    }
  }

  public final void step() {
    SuffixNode link = last.link;
    if (link != null) {
      last = link;
    } else {
      last = root;
      if (remaining > 0) {
        remaining--;
      }
      if (stepCount > 0) {
        position++;
      }
    }
    advance();
  }

  public final void appendDot(SuffixNode node, StringBuilder sb) {
    for (SuffixNode child : node.children.values()) {
      sb.append("  ");
      sb.append(node);
      sb.append(" -> ");
      sb.append(child);
      sb.append(" [label=\"");
      // Math.min clamps an edge end that runs past the text, so the label holds only values from
      // U.
      sb.append(Arrays.toString(Arrays.copyOfRange(U, child.start, Math.min(U.length, child.end + 1))));
      sb.append("\"]\n");
      appendDot(child, sb);
    }
  }

  /** Utility for matching regions within the U array. */
  public final boolean regionMatches(int patternStart, int patternEnd, int otherStart, int otherEnd) {
    // Negative starts, such as the root's -1, never match.
    if (patternStart < 0 || otherStart < 0) {
      return false;
    }
    int close = U.length - 1;
    // Ends are clamped to the last index of U before the lengths are compared; e.g. with U of
    // length 6, end 9 becomes 5.
    patternEnd = Math.min(close, patternEnd);
    otherEnd = Math.min(close, otherEnd);

    if (patternEnd - patternStart != otherEnd - otherStart) {
      return false;
    }

    for (int i = patternStart; i <= patternEnd; i++) {
      // otherI sits at the same offset in the second range as i does in the first.
      int otherI = otherStart + i - patternStart;
      if (U[i] != U[otherI]) {
        return false;
      }
    }
    return true;
  }

  /** Output the suffix tree in graphviz format. */
  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("digraph {\n");
    appendDot(root, sb);
    sb.append("}");
    return sb.toString();
  }
}
