/*
 * Fetches, through the host's default requests, the day entry for the stored occurrence. fetch
 * passes the caller's callback straight through and keeps no state besides the two fields.
 */
package app.core2;

import net.dordaren.data.entities.OccurrenceWithinEntry;

import app.callback.ResultListener;

import app.query.Fetcher;

public final class DeferredEntryAction implements Fetcher
{
    public final AppComponent host;
    public final OccurrenceWithinEntry entry;

    public DeferredEntryAction(AppComponent host, OccurrenceWithinEntry occurrenceWithinEntry)
    {
        this.host = host;
        this.entry = occurrenceWithinEntry;
    }

    @Override
    public final void fetch(ResultListener callback)
    {
        this.host.getDefaultRequests().getDayEntryForSource(this.entry, callback);
    }
}
