/*
 * Adds two Integer arguments, unboxed by the casts, and returns the boxed sum.
 */
package app.stats;

import java.util.function.BiFunction;

public final class SumIntegersFunction implements BiFunction {

  @Override
  public final Object apply(Object t1, Object t2) {
    return Integer.sum((int) t1, (int) t2);
  }
}
