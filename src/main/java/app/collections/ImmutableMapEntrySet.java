/*
 * Presents an ImmutableMap's entries as an immutable set. Membership is checked by looking the
 * entry's key up in the map. Iteration and copying go through the list view built by createAsList.
 * size() reports the count passed to the constructor, not the map's own size.
 */
package app.collections;

import java.util.Map;

/**
 * An entry set implementation for {@link ImmutableMap}.
 */
public final class ImmutableMapEntrySet extends ImmutableSet {

  public final transient Object[] entries;
  public final transient ImmutableMap map;
  public final transient int size;

  public ImmutableMapEntrySet(ImmutableMap map, Object[] entries, int size) {
    this.map = map;
    this.entries = entries;
    this.size = size;
  }

  @Override
  public final boolean contains(Object target) {
    if (target instanceof Map.Entry) {
      Map.Entry entry = (Map.Entry) target;
      Object key = entry.getKey();
      Object value = entry.getValue();
      // An entry counts as present only when its value is non-null and equals the map's value for
      // its key, so an entry with a null value is never contained.
      return value != null && value.equals(map.get(key));
    }
    return false;
  }

  @Override
  public final UnmodifiableIterator iterator() {
    return asList().listIterator(0);
  }

  @Override
  public final ImmutableList createAsList() {
    return new EntryListView(this);
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    return asList().copyIntoArray(dst);
  }

  @Override
  public final int size() {
    return size;
  }
}
