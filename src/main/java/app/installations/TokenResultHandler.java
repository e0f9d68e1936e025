/*
 * Receives either a persisted installation entry or an error; each method returns whether it
 * handled it.
 */
package app.installations;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface TokenResultHandler {
   boolean handleToken(PersistedInstallationEntry entry);

   boolean handleError(Exception exception);
}
