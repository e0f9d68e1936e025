package app.stats;

import java.util.Comparator;
import java.util.Map;

// Orders map entries by their Float value, largest first
public final class MapEntryValueComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Map.Entry entry = (Map.Entry) o1;
        // Swapping the operands gives the descending order. Values must be non-null Floats, or the
        // cast or compareTo throws.
        return ((Float) ((Map.Entry) o2).getValue()).compareTo((Float) entry.getValue());
    }
}
