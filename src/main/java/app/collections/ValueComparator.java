package app.collections;

import androidx.datastore.preferences.protobuf.IntEnums;
import app.callbacks2.DrawableFactory;
import java.util.Comparator;

/**
 * Compares values of the same type by their natural order and values of different types by
 * their type id.
 */
public final class ValueComparator implements Comparator {
  /**
   * Equal type ids use the switch; each case casts both values, so a mismatched class throws
   * ClassCastException.
   */
  @Override
  public final int compare(Object o1, Object o2) {
    int type1 = DrawableFactory.typeOf(o1);
    int type2 = DrawableFactory.typeOf(o2);
    if (type1 == type2) {
      switch (IntEnums.ordinal(type1)) {
        case 1:
          return ((String) o1).compareTo((String) o2);
        case 0:
          return ((Boolean) o1).compareTo((Boolean) o2);
        case 2:
          return ((Long) o1).compareTo((Long) o2);
        case 3:
          return ((Double) o1).compareTo((Double) o2);
      }
      throw null;
    } else if (type1 == 0 || type2 == 0) {
      throw null;
    } else {
      // Sort values of different types by their type id.
      return type1 - type2;
    }
  }
}
