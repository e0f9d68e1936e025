/*
 * Orders boxed Long values by Long.compare, smaller first; non-Long arguments throw
 * ClassCastException and null ones throw NullPointerException.
 */
package app.measurement;

import java.util.Comparator;

public final class DescendingLongComparator implements Comparator {
    public static final DescendingLongComparator INSTANCE = new DescendingLongComparator();

    @Override
    public final int compare(Object first, Object second) {
        return Long.compare(((Long) first).longValue(), ((Long) second).longValue());
    }
}
