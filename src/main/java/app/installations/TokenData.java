/*
 * Abstract view of a token: its text, creation time and lifetime in seconds.
 */
package app.installations;

public abstract class TokenData {
   public abstract String getToken();

   public abstract long getCreationTime();

   public abstract long getExpiresInSeconds();
}
