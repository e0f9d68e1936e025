/*
 * Orders decimal strings by numeric value, largest first, so "10" comes before "9"; non-numeric
 * strings throw NumberFormatException.
 */
package app.listeners;

import java.util.Comparator;

public final class ReverseIntegerStringComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        return Integer.valueOf((String) o2)
            .compareTo(
                Integer.valueOf((String) o1));
    }
}
