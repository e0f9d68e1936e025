/*
 * Cached results by key, plus a version number that fetches compare against.
 */
package app.query;

import java.util.HashMap;

public final class QueryState {
  public HashMap<QueryKey, QueryResult> entries;
  public long version;
}
