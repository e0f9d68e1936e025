/*
 * Turns the first logged entry date into the range of months available for reports and passes its
 * first and last month to the consumer. The last month is always the current month.
 */
package app.core2;

import java.time.LocalDate;
import java.time.YearMonth;

import app.analytics.ErrorReporter;
import app.callback.PairConsumer;
import app.callback.ResultListener;
import app.util2.DateFormats;

public final class ReportRangeCallback implements ResultListener
{

    public final PairConsumer consumer;

    public ReportRangeCallback(PairConsumer consumer)
    {
        this.consumer = consumer;
    }

    @Override
    public void onResult(Object o)
    {
        LocalDate oldest = (LocalDate) o;
        YearMonth now = YearMonth.now();
        YearMonth installTime = YearMonth.from(DateFormats.getAppInstallTime().toLocalDate());
        // Earliest allowed start when no usable entry date exists: the install month, clamped so
        // it is not after now.
        YearMonth lowest = DateFormats.minYearMonth(installTime, now);

        if (oldest == null) {
            consumer.accept(lowest, now);
        } else {
            YearMonth loggedData = YearMonth.from(oldest);
            if (loggedData.isAfter(now)) {
                consumer.accept(lowest, now);
                ErrorReporter.report(new RuntimeException("Oldest year-month is after current year-month. Suspicious!"));
            } else {
                // The range starts at whichever is earlier, the first entry month or the install
                // month; an entry two months before install moves the start two months earlier.
                YearMonth min2 = DateFormats.minYearMonth(loggedData, lowest);
                consumer.accept(min2, now);
            }
        }
    }

}
