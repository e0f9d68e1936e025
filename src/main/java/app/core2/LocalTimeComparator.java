/*
 * Orders LocalTime values from earliest to latest; any other type fails with ClassCastException.
 */
package app.core2;

import java.time.LocalTime;
import java.util.Comparator;

public final class LocalTimeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((LocalTime) obj).compareTo((LocalTime) obj2);
    }
}
