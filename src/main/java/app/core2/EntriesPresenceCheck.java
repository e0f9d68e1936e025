package app.core2;

import java.util.List;

import app.callback.ResultListener;

/**
 * An empty first result triggers a second query using the fetcher's q and G. A non-empty result
 * reports TRUE at once.
 */
public final class EntriesPresenceCheck implements ResultListener {
    public final AppComponent$EntriesFetcher$Result listener;

    public EntriesPresenceCheck(AppComponent$EntriesFetcher$Result listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        AppComponent$EntriesFetcher$Result result = this.listener;
        AppComponent$EntriesFetcher fetcher = result.this$1;
        if (list.isEmpty()) {
            fetcher.this$0.getDataSource().queryEntries(fetcher.val$q, fetcher.val$G, new EmptyListResultHandler(this));
        } else {
            result.val$a.onResult(Boolean.TRUE);
        }
    }
}
