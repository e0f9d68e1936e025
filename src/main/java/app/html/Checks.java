/*
 * Throws NullPointerException with the given description when the object is null.
 */
package app.html;

public final class Checks {
  public static void checkNotNull(Object obj, String description) {
    if (obj == null) {
      throw new NullPointerException(description);
    }
  }
}
