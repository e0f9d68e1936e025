/*
 * Orders year-months newest first by reversing their natural order.
 */
package app.stats;

import java.time.YearMonth;
import java.util.Comparator;

public final class YearMonthComparator implements Comparator<YearMonth> {
    @Override
    public final int compare(YearMonth lhs, YearMonth rhs) {
        return rhs.compareTo(lhs);
    }
}
