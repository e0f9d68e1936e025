/*
 * Orders numeric strings from largest to smallest by parsing them as integers, so "10" sorts
 * before "9"; a non-numeric string throws NumberFormatException.
 */
package app.listeners;

import java.util.Comparator;

public final class ReverseNumericComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Integer.valueOf((String) obj2).compareTo(Integer.valueOf((String) obj));
    }
}
