/*
 * Wraps a cached value. The shared EMPTY instance marks a missing entry, which is distinct from a
 * stored null.
 */
package app.query;

import androidx.annotation.Nullable;

public final class QueryResult {

  public static final QueryResult EMPTY = new QueryResult(null);

  @Nullable public final Object value;

  public QueryResult(@Nullable Object value) {
    this.value = value;
  }
}
