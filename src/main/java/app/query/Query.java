/*
 * Describes one cached data request and the builder that runs it. execute builds a QueryKey from
 * the id and params. It answers at once from the cache when an entry exists. Otherwise it queues
 * the query under its key and fetches only for the first waiter, so concurrent requests for one
 * key share a single fetch.
 */
package app.query;

import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.google.gson.internal.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback.ResultListener;

@SuppressWarnings("NullAway.Init")
public final class Query<T> {

  public QueryKey key;

  public ResultListener<T> listener;

  public Fetcher<T> fetcher;

  public static final class Builder<T> {

    public QueryCache cache;

    public String key;

    public Object[] params;

    public ResultListener<T> listener;

    public Fetcher<T> fetcher;

    @MainThread public void execute() {
      QueryState state = cache.store;
      // A missing key, listener or fetcher is only logged. Execution continues and can fail
      // further on.
      if (TextUtils.isEmpty(key)) {
        ErrorLogger.log("String id is not defined. Should not happen!");
      }
      if (listener == null) {
        ErrorLogger.log("Listener is not defined. Should not happen!");
      }
      if (fetcher == null) {
        ErrorLogger.log("Listener is not defined. Should not happen!");
      }
      QueryKey key = new QueryKey();
      key.key = this.key;
      key.params = params;
      ResultListener<T> listener = this.listener;
      Fetcher<T> fetcher = this.fetcher;
      Query<T> query = new Query<>();
      query.key = key;
      query.listener = listener;
      query.fetcher = fetcher;
      HashMap<QueryKey, List<Query>> pending = cache.pending;
      if (Looper.myLooper() == Looper.getMainLooper()) {
        QueryResult queryResult = state.entries.get(key);
        // A stored result holding null is a different object from EMPTY, and equals is not
        // overridden, so cached nulls count as hits. Only a missing entry counts as a miss.
        queryResult = (queryResult != null) ? queryResult : QueryResult.EMPTY;
        if (!QueryResult.EMPTY.equals(queryResult)) {
          //noinspection unchecked,ConstantConditions
          listener.onResult((T) queryResult.value);
        } else {
          List<Query> p = pending.get(key);
          if (p == null) {
            List<Query> list = new ArrayList<>();
            list.add(query);
            pending.put(key, list);
            // The fetch carries the store version from its start, so RetryListener can detect data
            // changes during the fetch.
            fetcher.fetch(new RetryListener(cache, 0, query, state.version));
          } else {
            p.add(query);
          }
        }
      } else {
        ErrorLogger.log("Query is being performed from non-main thread. Should not happen!");
      }
    }
  }
}
