package app.core2;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.query.Fetcher;

/**
 * Loads, for fetch, the weight entry of a date. The fields hold an AppComponent and the
 * LocalDate.
 */
public final class FetcherFrameListener implements Fetcher {
    public final Object owner;
    public final Object argument;

    public FetcherFrameListener(Object obj, Object obj2) {
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public void fetch(ResultListener resultListener) {
        AppComponent repository = (AppComponent) this.owner;
        LocalDate date = (LocalDate) this.argument;
        int i = AppComponent.DEFAULT_INDEX;
        repository.getDefaultRequests().getWeightEntryForDay(date, resultListener);
    }
}
