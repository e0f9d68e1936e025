/*
 * Receives a fetch result and checks whether the store version changed while fetching. If it
 * changed, the query is fetched again with the new version. Otherwise, or after ten retries, the
 * result is delivered through QueryCache.deliver.
 */
package app.query;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;

public final class RetryListener implements ResultListener {

  public final QueryCache cache;

  public final int attempt;

  public final Query query;

  public final long version;

  public RetryListener(QueryCache cache, int attempt, Query query, long version) {
    this.cache = cache;
    this.attempt = attempt;
    this.query = query;
    this.version = version;
  }

  @Override public void onResult(Object result) {
    // Attempts count from 0, so the result at attempt 10, the eleventh fetch, is delivered even if
    // the version moved again, after an error is reported.
    if (attempt >= 10) {
      ErrorReporter.log(query.toString());
      ErrorReporter.report(new RuntimeException(
          "Query has been repeated too many times. Should not happen!"));
      QueryCache.deliver(cache, query, result);
      return;
    }
    long currentVersion = cache.store.version;
    if (version != currentVersion) {
      // Data changed while fetching, so fetch again against the current version
      Query query = this.query;
      query.fetcher.fetch(new RetryListener(cache, attempt + 1, query, currentVersion));
    } else {
      QueryCache.deliver(cache, query, result);
    }
  }
}
