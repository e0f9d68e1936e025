/*
 * Lookup hashes the target with c7_2.f and linearly probes table, where a null slot is empty.
 * Iteration, copying and the list view all use the elements array up to size. The set's hash code
 * is taken precomputed from the first constructor argument and is never recomputed.
 */
package app.collections;

import com.google.android.gms.internal.measurement.c7_2;

/**
 * Implementation of {@link ImmutableSet} backed by an open-addressing hash table with linear
 * probing and an array of its elements.
 */
public final class RegularImmutableSet extends ImmutableSet {
  public static final Object[] EMPTY_ARRAY = new Object[0];
  public static final RegularImmutableSet EMPTY =
      new RegularImmutableSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
  public final transient Object[] elements;
  public final transient int hashCode;
  public final transient Object[] table;
  public final transient int mask;
  public final transient int size;

  public RegularImmutableSet(int senders, int mask, int size, Object[] elements, Object[] table) {
    this.elements = elements;
    this.hashCode = senders;
    this.table = table;
    this.mask = mask;
    this.size = size;
  }

  @Override
  public final boolean contains(Object target) {
    if (target == null) {
      return false;
    }
    Object[] table = this.table;
    // An empty table, as in EMPTY, answers false before any probe would index a zero-length array.
    if (table.length == 0) {
      return false;
    }
    int h = c7_2.f(target.hashCode());
    while (true) {
      // h & mask stays inside the table when mask is the table length minus one, so probing past
      // the last slot wraps to slot 0.
      h &= mask;
      Object candidate = table[h];
      // A null slot ends the probe, because insertion would have placed the target there or
      // earlier in its chain.
      if (candidate == null) {
        return false;
      }
      if (candidate.equals(target)) {
        return true;
      }
      h++;
    }
  }

  @Override
  public final UnmodifiableIterator iterator() {
    return asList().listIterator(0);
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    Object[] t = this.elements;
    int count = size;
    // Only the first size elements are copied, so dst must have at least size slots; the return
    // value tells the caller how many were written.
    System.arraycopy(t, 0, dst, 0, count);
    return count;
  }

  @Override
  public final int size() {
    return size;
  }

  @Override
  public final ImmutableList createAsList() {
    ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
    int count = size;
    // An empty set returns the shared RegularImmutableList.EMPTY instead of building a new list.
    if (count == 0) {
      return RegularImmutableList.EMPTY;
    }
    return new RegularImmutableList(count, elements);
  }

  @Override
  public final Object[] internalArray() {
    return elements;
  }

  @Override
  public final int internalArrayStart() {
    return 0;
  }

  @Override
  public final int internalArrayEnd() {
    return size;
  }

  @Override
  public final int hashCode() {
    return hashCode;
  }
}
