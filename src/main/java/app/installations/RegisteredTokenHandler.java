package app.installations;

import cg.a_2;
import cg.c_2;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisteredTokenHandler implements TokenResultHandler {
   public final TokenValidator validator;
   public final TaskCompletionSource<TokenData> completer;

   public RegisteredTokenHandler(TokenValidator validator, TaskCompletionSource<TokenData> completer) {
      this.validator = validator;
      this.completer = completer;
   }

   @Override
   public final boolean handleToken(a_2 entry) {
      // Only a registered entry that needs no refresh completes the result; otherwise this returns
      // false and leaves the completer untouched.
      if(entry.f() == c_2.a_2.REGISTERED && !this.validator.needsRefresh(entry)) {
         TaskCompletionSource source = this.completer;
         String token = entry.d;
         // A null token is rejected before a result is built.
         if(token == null) {
            throw new NullPointerException("Null token");
         } else {
            long creationTime = entry.f;
            long expiresInSeconds = entry.g;
            TokenDataImpl tokenData = new TokenDataImpl(token, creationTime, expiresInSeconds);
            source.a(tokenData);
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final boolean handleError(Exception exception) {
      // Every error fails the pending result and counts as handled.
      this.completer.setResult(exception);
      return true;
   }
}
