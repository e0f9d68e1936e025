package app.collections;

import java.util.Objects;

/**
 * An immutable list over every second element of an array, starting at {@code offset}.
 */
public final class ArrayRangeList extends ImmutableList {
  public final transient Object[] elements;
  public final transient int offset;
  public final transient int length;

  public ArrayRangeList(Object[] elements, int offset, int length) {
    this.elements = elements;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final Object get(int index) {
    // The index is checked against length before the array is touched.
    Checks.checkElementIndex(index, length);
    // Elements sit two slots apart; with offset 1, index 2 reads elements[5]. A null slot throws
    // NullPointerException.
    Object object = elements[index * 2 + offset];
    Objects.requireNonNull(object);
    return object;
  }

  @Override
  public final int size() {
    return length;
  }
}
