package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * kotlinx-coroutines-play-services' completion listener that resumes the coroutine awaiting a
 * Task, which the release build had merged into DataLoaderCallback. Only the library's Task.await
 * (CoroutineUtilsLibraryPart) creates it; the served library runs its own.
 */
final class DataLoaderCallbackCoroutinePart implements OnCompleteListener {
   public final Object source;

   public DataLoaderCallbackCoroutinePart(Object source) {
      this.source = source;
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   @Override
   public void onComplete(Task result) {
      CancellableContinuationImpl continuation = (CancellableContinuationImpl) this.source;
      // Failure is checked before cancellation; a cancelled task resumes with cancel(null), a
      // successful one passes its result to resumeWith.
      Exception exception = result.getException();
      if (exception == null) {
         if (result.isCanceled()) {
            continuation.cancel(null);
         } else {
            continuation.resumeWith(result.getResult());
         }
      } else {
         continuation.resumeWith(ResultKt.createFailure(exception));
      }
   }
}
