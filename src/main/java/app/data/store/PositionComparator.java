/*
 * Orders TagRecord objects ascending by groupOrder, reducing the difference to -1, 0 or 1 with
 * Integer.signum.
 */
package app.data.store;

import java.util.Comparator;

public final class PositionComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        TagRecord tagRecord = (TagRecord) obj;
        TagRecord tagRecord2 = (TagRecord) obj2;
        return Integer.signum(tagRecord.groupOrder - tagRecord2.groupOrder);
    }
}
