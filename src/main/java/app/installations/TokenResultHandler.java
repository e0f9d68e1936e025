package app.installations;

import cg.a_2;

/**
 * Each method returns true when it consumed the entry or error.
 */
public interface TokenResultHandler {
   boolean handleToken(a_2 entry);

   boolean handleError(Exception exception);
}
