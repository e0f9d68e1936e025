/*
 * Fetches the day entries between two dates through the default requests and passes them through a
 * ResultMapper to the caller's listener.
 */
package app.core2;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.query.Fetcher;

public final class WeekDataLoader implements Fetcher {
    public final AppComponent appComponent;
    public final LocalDate from;
    public final LocalDate to;

    public WeekDataLoader(AppComponent appComponent, LocalDate localDate, LocalDate localDate2) {
        this.appComponent = appComponent;
        this.from = localDate;
        this.to = localDate2;
    }

    @Override
    public final void fetch(ResultListener resultListener) {
        int i = AppComponent.DEFAULT_INDEX;
        this.appComponent.getDefaultRequests().getDayEntriesBetween(this.from, this.to, new ResultMapper(resultListener));
    }
}
