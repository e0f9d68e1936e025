/*
 * A no-argument action that returns nothing, for callers to run.
 */
package app.ui2;

public interface Callback {

  void run();
}
