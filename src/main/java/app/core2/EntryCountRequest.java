/*
 * On receiving a map, asks the use cases to count entries for the request found at the top of the
 * chain. The result goes to a new EntryCountCallback that carries this object and the map onward.
 */
package app.core2;

import java.util.Map;

import app.callback.ResultListener;
import app.usecases.EntryCountQuery;
import app.util2.ChainedCallback;

public final class EntryCountRequest implements ResultListener {
    public final Map map;
    public final ChainedCallback chain;

    public EntryCountRequest(ChainedCallback chain, Map map) {
        this.chain = chain;
        this.map = map;
    }

    @Override
    public final void onResult(Object obj) {
        Map map = (Map) obj;
        // The received map, not the one given to the constructor, is passed into
        // EntryCountCallback. The walk up the chain follows the same shape that EntryCountCallback
        // uses.
        UseCases.get().countEntries(new EntryCountQuery.Request(((ChainHead) ((ChainLink) this.chain.source).parent.parent.parent.parent.delegate).parent.parent.parent.request), new EntryCountCallback(this, map));
    }
}
