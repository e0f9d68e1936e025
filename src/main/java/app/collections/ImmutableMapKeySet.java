/*
 * Key-set view of a RegularImmutableMap. Membership asks the map for a value, while iteration and
 * copying walk the supplied ArrayRangeList of keys.
 */
package app.collections;

/**
 * An implementation of {@link ImmutableMap#keySet}.
 */
public final class ImmutableMapKeySet extends ImmutableSet {
  public final transient RegularImmutableMap map;
  public final transient ArrayRangeList keyList;

  public ImmutableMapKeySet(RegularImmutableMap map, ArrayRangeList keyList) {
    this.map = map;
    this.keyList = keyList;
  }

  @Override
  public final boolean contains(Object object) {
    // A key is present exactly when get returns non-null, and get returns null for a null key.
    return map.get(object) != null;
  }

  @Override
  public final UnmodifiableIterator iterator() {
    return keyList.listIterator(0);
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    return keyList.copyIntoArray(dst);
  }

  @Override
  public final int size() {
    return map.size();
  }
}
