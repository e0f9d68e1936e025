/*
 * Builds the stats period choices from the first entry date: the seven, thirty and ninety day
 * periods always, and ALL_TIME once that date is at least 90 days from today.
 */
package app.core2;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

import app.callback.ResultListener;
import app.stats2.StatsPeriod;

public final class PeriodOptionsCallback implements ResultListener {
    public final ResultListener listener;

    public PeriodOptionsCallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Object object) {
        ArrayList<StatsPeriod> options = new ArrayList<>();

        options.add(StatsPeriod.LAST_SEVEN_DAYS);
        options.add(StatsPeriod.LAST_THIRTY_DAYS);
        options.add(StatsPeriod.LAST_NINETY_DAYS);

        LocalDate foundDate = (LocalDate) object;
        if (null != foundDate) {
            LocalDate now = LocalDate.now();
            // Example: a first entry 120 days ago gives a distance of 120, so ALL_TIME is added; a
            // distance of 89 days, or a null date, leaves three options.
            if (Math.abs((int) ChronoUnit.DAYS.between(foundDate, now)) >= 90) {
                options.add(StatsPeriod.ALL_TIME);
            }
        }

        listener.onResult(options);
    }

}
