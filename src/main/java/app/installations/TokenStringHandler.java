/*
 * Completes a string task with the installation id once the entry reaches unregistered, registered
 * or register-error status, and returns false for any other status. Errors are never handled here.
 */
package app.installations;

import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenStringHandler implements TokenResultHandler {
   public final TaskCompletionSource<String> completer;

   public TokenStringHandler(TaskCompletionSource<String> completer) {
      this.completer = completer;
   }

   @Override
   public final boolean handleToken(PersistedInstallationEntry entry) {
      // For the three accepted statuses the id is delivered even when registration failed.
      if(entry.getRegistrationStatus() != PersistedInstallation.RegistrationStatus.UNREGISTERED && entry.getRegistrationStatus() != PersistedInstallation.RegistrationStatus.REGISTERED && entry.getRegistrationStatus() != PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
         return false;
      } else {
         // trySetResult keeps the first id if the task is already finished.
         this.completer.trySetResult(entry.getFirebaseInstallationId());
         return true;
      }
   }

   @Override
   public final boolean handleError(Exception exception) {
      // Returns false and leaves the task untouched.
      return false;
   }
}
