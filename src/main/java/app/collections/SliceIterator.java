/*
 * Walks the owner map's keyValues from owner.offset() up to the end offset
 * owner.map.offsets[owner.index + 1]. position counts from zero within that slice, and both bounds
 * are read again on every call.
 */
package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator over the entries in a slice of a {@link SortedImmutableMap}. */
public final class SliceIterator implements Iterator {

  public final KeySetView owner;
  public int position;

  public SliceIterator(KeySetView owner) {
    this.owner = owner;
    this.position = 0;
  }

  @Override
  public final boolean hasNext() {
    return position < owner.map.offsets[owner.index + 1] - owner.offset();
  }

  @Override
  public final Object next() {
    if (position >= owner.map.offsets[owner.index + 1] - owner.offset()) {
      throw new NoSuchElementException();
    }
    // position is relative to the slice, so the slice start is added; e.g. start 0 and position 2
    // read keyValues[2].
    int keyIndex = owner.offset() + position;
    position++;
    return owner.map.keyValues[keyIndex];
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
