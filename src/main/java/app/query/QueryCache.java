/*
 * Holds cached query results and the queries waiting on an in-flight fetch. deliver stores a
 * result under the query's key, then notifies and drains every query queued for that key. Later
 * executes for that key are answered from the store.
 */
package app.query;

import com.google.gson.internal.ErrorLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

// By convention, if there is no certain data there is result with null value stored with that key
public final class QueryCache {

  public QueryState store;

  public HashMap<QueryKey, List<Query>> pending;

  public static void deliver(QueryCache cache, Query query, Object result) {
    QueryKey key = query.key;
    QueryResult queued = new QueryResult(result);
    cache.store.entries.put(key, queued);
    HashMap<QueryKey, List<Query>> pending = cache.pending;
    List<Query> p = pending.get(key);
    if (p != null) {
      // The key leaves pending before listeners run, so a listener that re-executes the query gets
      // the cached value instead of joining this list.
      pending.remove(key);
      for (Iterator<Query> iter = p.iterator(); iter.hasNext(); ) {
        Query q = iter.next();
        q.listener.onResult(queued.value);
        iter.remove();
      }
    } else {
      ErrorLogger.log("Pending queries are null or empty. Should not happened!");
    }
  }

  public Query.Builder newQuery(String id) {
    Query.Builder builder = new Query.Builder();
    builder.cache = this;
    builder.key = id;
    return builder;
  }
}
