/*
 * Holds one constant, INITIAL_VALUE, assigned zero in the static initialiser.
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicInteger;

public final class InitialCounter {
  public static final int INITIAL_VALUE;

  static {
    INITIAL_VALUE = 0;
    new AtomicInteger(/* initialValue= */ 1);
  }
}
