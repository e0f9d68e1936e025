/*
 * Turns a min and a max date into a month range that ends at the max date's month and starts two
 * months earlier, or at the min date's month if that is earlier still.
 */
package app.core2;

import java.time.LocalDate;
import java.time.YearMonth;

import app.callback.PairConsumer;

public final class MonthRangeLimiter implements PairConsumer {
    public final PairConsumer consumer;

    public MonthRangeLimiter(PairConsumer pairConsumer) {
        this.consumer = pairConsumer;
    }

    @Override
    public final void accept(Object minDate, Object maxDate) {
        LocalDate minDateTyped = (LocalDate) minDate;
        LocalDate maxDateTyped = (LocalDate) maxDate;

        // Despite its name this is the end month, taken from the max date; maxDate must be
        // non-null or YearMonth.from throws.
        YearMonth minMonth = YearMonth.from(maxDateTyped);
        YearMonth startMonth = minMonth.minusMonths(2L);

        // With a null min date the three-month window is kept. Example: a max in May gives March
        // to May; a min in January widens the start to January, while a min in April leaves it at
        // March.
        if (minDateTyped != null) {
            YearMonth minYearMonth = YearMonth.from(minDateTyped);
            if (startMonth.isAfter(minYearMonth)) {
                startMonth = minYearMonth;
            }
        }

        consumer.accept(startMonth, minMonth);
    }
}
