/*
 * Adds two Float arguments; because they are unboxed, neither may be null.
 */
package app.stats;

import java.util.function.BiFunction;

public final class FloatSumFunction implements BiFunction {
  @Override
  public final Object apply(Object t, Object u) {
    Float a = (Float) t;
    Float b = (Float) u;
    return Float.sum(a, b);
  }
}
