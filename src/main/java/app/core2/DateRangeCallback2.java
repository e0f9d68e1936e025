/*
 * Unpacks a two-value result into a from date and a to date and hands both to the
 * MonthRangeLimiter given at construction.
 */
package app.core2;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.di2.Pair2;
import app.core2.MonthRangeLimiter;

public final class DateRangeCallback2 implements ResultListener {

    public final MonthRangeLimiter rangeListener;

    public DateRangeCallback2(MonthRangeLimiter rangeListener) {
        this.rangeListener = rangeListener;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a Pair2 whose first and second values are LocalDate; any other shape
        // throws ClassCastException.
        Pair2 pair = (Pair2) obj;
        int i = AppComponent.DEFAULT_INDEX;
        LocalDate from = (LocalDate) pair.first;
        LocalDate to = (LocalDate) pair.second;
        rangeListener.accept(from, to);
    }
}
