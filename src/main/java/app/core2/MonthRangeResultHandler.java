/*
 * Checks a month against a start and end month it receives. If the month is inside that range, it
 * asks DataRequests whether any entries exist in it, and the answer goes to the
 * MonthlyReportCallback.
 */
package app.core2;

import java.time.LocalDate;
import java.time.YearMonth;

import app.callback.PairConsumer;
import app.di2.Modules;
import net.dordaren.receivers.MonthlyReportCallback;

public final class MonthRangeResultHandler implements PairConsumer {
    public final YearMonth month;
    public final MonthlyReportCallback callback;

    /**
     * The context argument is not stored.
     */
    public MonthRangeResultHandler(MonthlyReportManager context, YearMonth currentYearMonth, MonthlyReportCallback callback) {
        this.month = currentYearMonth;
        this.callback = callback;
    }

    @Override // app.callback.PairConsumer
    public final void accept(Object start, Object end) {
        YearMonth startYearMonth = (YearMonth) start;
        YearMonth endYearMonth = (YearMonth) end;

        YearMonth currentYearMonth = month;
        // Both ends are inclusive. With a range from month 1 to month 3, month 3 passes, while
        // month 4 is logged and answered with false.
        if (currentYearMonth.isBefore(startYearMonth) || currentYearMonth.isAfter(endYearMonth)) {
            com.google.gson.internal.ErrorLogger.log("Notification for the given year-month is somehow not within range. Suspicious!");
            callback.onResult(false);
        } else {
            DataRequests goalDao = Modules.get(DataRequests.class);
            // The query covers the whole month, from its first day through atEndOfMonth, which is
            // the 29th for a February in a leap year.
            LocalDate startOfMonth = currentYearMonth.atDay(1);
            LocalDate endOfMonth = currentYearMonth.atEndOfMonth();
            goalDao.hasEntriesInRange(startOfMonth, endOfMonth, callback);
        }
    }
}
