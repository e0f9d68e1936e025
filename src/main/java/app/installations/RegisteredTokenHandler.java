/*
 * Turns a persisted installation entry into a token result for a waiting task. handleToken
 * completes the task only for a registered entry whose token the validator accepts as fresh, and
 * then returns true. In every other case it returns false and leaves the task alone. handleError
 * fails the task with the given exception and always reports true.
 */
package app.installations;

import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisteredTokenHandler implements TokenResultHandler {
   public final TokenValidator validator;
   public final TaskCompletionSource<InstallationTokenResult> completer;

   public RegisteredTokenHandler(TokenValidator validator, TaskCompletionSource<InstallationTokenResult> completer) {
      this.validator = validator;
      this.completer = completer;
   }

   @Override
   public final boolean handleToken(PersistedInstallationEntry entry) {
      // An entry that is registered but whose token is missing or within an hour of expiry also
      // falls through to false.
      if(entry.getRegistrationStatus() == PersistedInstallation.RegistrationStatus.REGISTERED && !this.validator.needsRefresh(entry)) {
         TaskCompletionSource source = this.completer;
         String token = entry.getAuthToken();
         if(token == null) {
            throw new NullPointerException("Null token");
         } else {
            long creationTime = entry.getTokenCreationEpochInSecs();
            long expiresInSeconds = entry.getExpiresInSecs();
            InstallationTokenResult tokenData = InstallationTokenResult.builder().setToken(token).setTokenCreationTimestamp(creationTime).setTokenExpirationTimestamp(expiresInSeconds).build();
            source.setResult(tokenData);
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final boolean handleError(Exception exception) {
      // trySetException leaves an already finished task unchanged instead of throwing.
      this.completer.trySetException(exception);
      return true;
   }
}
