/*
 * Immutable pair of float limits with an optional Boolean flag. DEFAULT sets both limits to -1 and
 * the flag to null.
 */
package model;

public final class Bounds {

  public final static Bounds DEFAULT = new Bounds(-1.0F, -1.0F, null);

  public final float lower;
  public final float upper;
  public final Boolean enabled;

  public Bounds(final float lower, final float upper, final Boolean enabled) {
    this.lower = lower;
    this.upper = upper;
    this.enabled = enabled;
  }
}
