/*
 * Flag specification that only forwards its constructor arguments to FlagSpec.
 */
package app.collections;

public final class IntFlag extends FlagSpec {

  public IntFlag(String name, Class type, boolean repeating, int id) {
    super(name, type, repeating, id);
  }
}
