/*
 * get resolves a key in one of two ways. A map with a single entry compares the key against slot 0
 * directly. Otherwise it linearly probes a hash table whose type is byte[], short[] or int[],
 * reading each slot as an index into keysAndValues. A slot holding the all-ones marker of its
 * width means empty. A null key or a null table yields null.
 */
package app.collections;

import com.google.android.gms.internal.measurement.c7_2;
import java.util.Objects;

/**
 * An immutable map backed by an array of alternating keys and values and an open-addressing hash
 * table that holds the indices of the keys in that array.
 */
public final class RegularImmutableMap extends ImmutableMap {
  /**
   * EMPTY has no table and a count of zero, so every lookup on it returns null.
   */
  public static final RegularImmutableMap EMPTY =
      new RegularImmutableMap(0, null, new Object[0]);
  public final transient Object[] keysAndValues;
  public final transient Object table;
  public final transient int entryCount;

  public RegularImmutableMap(int senders, Object table, Object[] keysAndValues) {
    this.table = table;
    this.keysAndValues = keysAndValues;
    // The first argument becomes the entry count that size() reports and that selects the
    // single-entry path.
    this.entryCount = senders;
  }

  @Override
  public final Object get(Object key) {
    Object value;
    if (key == null) {
      value = null;
    } else if (entryCount == 1) {
      Object onlyKey = keysAndValues[0];
      Objects.requireNonNull(onlyKey);
      if (onlyKey.equals(key)) {
        value = keysAndValues[1];
        Objects.requireNonNull(value);
      } else {
        value = null;
      }
    } else {
      Object table = this.table;
      if (table == null) {
        value = null;
      } else if (table instanceof byte[]) {
        byte[] bytes = (byte[]) table;
        // The mask assumes a power-of-two table length, so h & mask is always a valid slot; e.g.
        // length 8 gives mask 7.
        int mask = bytes.length - 1;
        int h = c7_2.f(key.hashCode());
        while (true) {
          h &= mask;
          // Masking with 0xff reads the byte as unsigned, so indices 0 to 254 address keys and 255
          // marks an empty slot.
          int keyIndex = bytes[h] & 0xff;
          if (keyIndex == 255) {
            value = null;
            break;
          } else if (key.equals(keysAndValues[keyIndex])) {
            // Keys sit at even indices, so keyIndex ^ 1 is the value right after the key; e.g. a
            // key at 4 gives its value at 5.
            value = keysAndValues[keyIndex ^ 1];
            break;
          }
          // Linear probing tries the next slot and wraps through the mask. The loop ends only on a
          // match or an empty slot, so the table needs at least one empty slot.
          h++;
        }
      } else if (table instanceof short[]) {
        short[] shorts = (short[]) table;
        int mask = shorts.length - 1;
        int h = c7_2.f(key.hashCode());
        while (true) {
          h &= mask;
          // Same probe with 16-bit unsigned indices, where 65535 marks an empty slot.
          int keyIndex = shorts[h] & 0xffff;
          if (keyIndex == 65535) {
            value = null;
            break;
          } else if (key.equals(keysAndValues[keyIndex])) {
            value = keysAndValues[keyIndex ^ 1];
            break;
          }
          h++;
        }
      } else {
        int[] ints = (int[]) table;
        int mask = ints.length - 1;
        int h = c7_2.f(key.hashCode());
        while (true) {
          h &= mask;
          int keyIndex = ints[h];
          // Int tables use -1 as the empty marker.
          if (keyIndex == -1) {
            value = null;
            break;
          } else if (key.equals(keysAndValues[keyIndex])) {
            value = keysAndValues[keyIndex ^ 1];
            break;
          }
          h++;
        }
      }
    }
    return (value == null) ? null : value;
  }

  @Override
  public final int size() {
    return entryCount;
  }
}
