/*
 * Fetches the day entries of one media type from the component's default repository, and the
 * listener gets them grouped by date through DayEntriesByDateGrouper.
 */
package app.core2;

import app.callback.ResultListener;
import app.query.Fetcher;
import app.sync.MediaType;

public final class DayEntryListLoader implements Fetcher {
    public final MediaType type;
    public final AppComponent component;

    public DayEntryListLoader(AppComponent appComponent, MediaType mediaType) {
        this.component = appComponent;
        this.type = mediaType;
    }

    @Override // app.query.Fetcher
    public final void fetch(ResultListener resultListener) {
        DataRepository repository = this.component.getDefaultRequests();
        DayEntriesByDateGrouper grouper = new DayEntriesByDateGrouper(resultListener);
        // The grouper sits between repository and listener, so the listener gets the date map
        // rather than the flat list.
        repository.importAsset(this.type, grouper);
    }
}
