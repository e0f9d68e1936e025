/*
 * Orders weight entries newest first: the second entry's date is compared to the first's, so 2 May
 * sorts before 1 May.
 */
package app.core2;

import java.util.Comparator;

import net.dordaren.data.entities.WeightEntry;

public final class WeightEntryDateComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((WeightEntry) obj2).getDate().compareTo(((WeightEntry) obj).getDate());
    }
}
