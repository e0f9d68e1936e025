/*
 * Holds an immutable pair of values, either of which may be null, and compares pairs by the values
 * of both fields.
 */
package app.di2;

public final class Pair2<F, S> {
  public final F first;
  public final S second;

  public Pair2(F first, S second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Pair2)) return false;
    Pair2<?, ?> pair = (Pair2<?, ?>) o;
    return !(first != null ? !first.equals(pair.first) : pair.first != null)
        && !(second != null ? !second.equals(pair.second) : pair.second != null);
  }

  @Override
  public final int hashCode() {
    // Uses the usual 31-multiplier hash, where a null field contributes 0, so Pair2(null, null)
    // hashes to 0.
    int result = first != null ? first.hashCode() : 0;
    result = 31 * result + (second != null ? second.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "Pair{" + "first=" + first + ", second=" + second + "}";
  }
}
