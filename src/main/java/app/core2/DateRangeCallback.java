package app.core2;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.di2.Pair2;

/**
 * Last step of the date-range load: gets the earliest date and hands the pair of the earliest and
 * the latest date to the waiting listener.
 */
public final class DateRangeCallback implements ResultListener {
    public final DateResultHandler handler;
    public final LocalDate latestDate;

    public DateRangeCallback(DateResultHandler handler, LocalDate latestDate) {
        this.handler = handler;
        this.latestDate = latestDate;
    }

    @Override
    public final void onResult(Object obj) {
        LocalDate earliestDate = (LocalDate) obj;
        this.handler.owner.listener.onResult(new Pair2<>(earliestDate, this.latestDate));
    }
}
