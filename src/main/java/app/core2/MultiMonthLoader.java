/*
 * Starts a chained load over the given collection. Fasts are requested first, then
 * MonthMergeCallback, MapMergeCallback and later stages fill one month-to-dates map.
 */
package app.core2;

import java.util.Collection;
import java.util.HashMap;

import app.callback.ResultListener;
import app.query.Fetcher;

public final class MultiMonthLoader implements Fetcher {
    public final Collection collection;
    public final AppComponent owner;

    public MultiMonthLoader(AppComponent appComponent, Collection collection) {
        this.owner = appComponent;
        this.collection = collection;
    }

    @Override
    public final void fetch(ResultListener resultListener) {
        // A new map for each fetch keeps separate fetches from mixing their results.
        HashMap map = new HashMap();
        DataRepository dataRepository = this.owner.getDefaultRequests();
        MonthMergeCallback monthMergeCallback = new MonthMergeCallback(this, map, dataRepository, resultListener);
        dataRepository.getFastsByMonth(this.collection, monthMergeCallback);
    }
}
