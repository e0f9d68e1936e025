package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.ResultKt;
import app.analytics.i_2;

/**
 * kotlinx-coroutines-play-services' completion listener that resumes the coroutine awaiting a
 * Task, which the release build had merged into DataLoaderCallback. Only the library's Task.await
 * (CoroutineUtilsLibraryPart) creates it and it reads the coroutine internals known only by their
 * release names, so this file stays out of the build.
 */
final class DataLoaderCallbackCoroutinePart implements OnCompleteListener {
   public final Object source;

   public DataLoaderCallbackCoroutinePart(Object source) {
      this.source = source;
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   @Override
   public void onComplete(Task result) {
      i_2 continuation = (i_2) this.source;
      // Failure is checked before cancellation; a cancelled task resumes with r(null), a
      // successful one passes its result to g.
      Exception exception = result.getException();
      if (exception == null) {
         if (result.isCanceled()) {
            continuation.r(null);
         } else {
            continuation.g(result.getResult());
         }
      } else {
         continuation.g(ResultKt.createFailure(exception));
      }
   }
}
