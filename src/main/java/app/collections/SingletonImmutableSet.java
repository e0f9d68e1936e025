/*
 * One-element ImmutableSet that answers every query from the stored element. Its hash code is the
 * element's own hash, which matches the sum of element hashes for a one-element set.
 */
package app.collections;

import app.listeners.MultiCallbackHelper;

/**
 * Implementation of {@link ImmutableSet} with exactly one element.
 */
public final class SingletonImmutableSet extends ImmutableSet {
  public final transient Object element;

  public SingletonImmutableSet(Object element) {
    this.element = element;
  }

  @Override
  public final boolean contains(Object target) {
    return element.equals(target);
  }

  @Override
  public final UnmodifiableIterator iterator() {
    return new SingleElementIterator(element);
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    // dst must have at least one slot; the returned 1 is the number of elements written.
    dst[0] = element;
    return 1;
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final int hashCode() {
    return element.hashCode();
  }

  @Override
  public final String toString() {
    String elementToString = element.toString();
    // The builder is sized for the element text plus the two brackets; e.g. element "a" gives
    // "[a]".
    return MultiCallbackHelper.concatThree(
        new StringBuilder(2 + String.valueOf(elementToString).length()), "[", elementToString, "]");
  }
}
