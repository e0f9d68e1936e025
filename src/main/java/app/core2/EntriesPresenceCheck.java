package app.core2;

import java.util.List;

import app.callback.ResultListener;

/**
 * An empty first result (no day entries) triggers a second query, for drink entries in the same
 * range. A non-empty result reports TRUE at once.
 */
public final class EntriesPresenceCheck implements ResultListener {
    public final AppComponent.EntriesFetcher.Result listener;

    public EntriesPresenceCheck(AppComponent.EntriesFetcher.Result listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        AppComponent.EntriesFetcher.Result result = this.listener;
        AppComponent.EntriesFetcher fetcher = result.fetcher;
        if (list.isEmpty()) {
            fetcher.component.getDefaultRequests().getDrinkEntriesBetween(fetcher.start, fetcher.end, new EmptyListResultHandler(this));
        } else {
            result.callback.onResult(Boolean.TRUE);
        }
    }
}
