/*
 * Identifies a query by its string id plus a parameter array. Params are compared and hashed by
 * content through Arrays, so equal parameter values map to one cache entry. A null key throws.
 */
package app.query;

import java.util.Arrays;

public final class QueryKey {

  public String key;

  public Object[] params;

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof QueryKey)) return false;

    QueryKey otherKey = (QueryKey) o;

    if (!key.equals(otherKey.key)) return false;
    return Arrays.equals(params, otherKey.params);
  }

  @Override public int hashCode() {
    int result = key.hashCode();
    result = 31 * result + Arrays.hashCode(params);
    return result;
  }

  @Override public String toString() {
    return "DataKey{" + "m_uniqueKey='" + key + '\'' + ", m_params=" + Arrays.toString(params) + '}';
  }
}
