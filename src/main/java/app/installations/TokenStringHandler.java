package app.installations;

import cg.a_2;
import cg.c_2;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenStringHandler implements TokenResultHandler {
   public final TaskCompletionSource<String> completer;

   public TokenStringHandler(TaskCompletionSource<String> completer) {
      this.completer = completer;
   }

   @Override
   public final boolean handleToken(a_2 entry) {
      // Any of the three registration states hands field b to the completer; other states return
      // false without completing it.
      if(entry.f() != c_2.a_2.UNREGISTERED && entry.f() != c_2.a_2.REGISTERED && entry.f() != c_2.a_2.REGISTER_ERROR) {
         return false;
      } else {
         this.completer.c(entry.b);
         return true;
      }
   }

   @Override
   public final boolean handleError(Exception exception) {
      // Errors are never consumed here.
      return false;
   }
}
