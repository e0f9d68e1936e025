package app.store;

import com.google.firebase.FirebaseException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Firebase App Check step that the release build had merged into AvoidAllergensItem: turning
 * a token task's result into a token result, or into an error token with the failure. App
 * Check is not among the served libraries; nothing in the app calls it, and it reads App Check's
 * classes by their release names, so this file stays out of the build.
 */
final class AppCheckTokenResultPart {

    /**
     * Turns a task result into a ue.c_2 wrapped by Tasks.forResult, on both the failure and the success
     * path.
     */
    @Override
    public Object b(Task result) {
        if (!result.isSuccessful()) {
            // On failure, the task's exception becomes the cause of a new FirebaseException that
            // is paired with a fixed error string.
            String detailMessage = result.getException().getMessage();
            Exception cause = result.getException();

            Preconditions.checkNotEmpty(detailMessage, "Detail message must not be empty");
            FirebaseException firebaseException = new FirebaseException(detailMessage, cause);
            return Tasks.forResult(new ue.c_2("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", firebaseException));
        } else {
            te.b_2 tokenResult = (te.b_2) result.getResult();
            Preconditions.checkNotNull(tokenResult);
            // On success, the token is paired with a null exception.
            String token = tokenResult.b();
            return Tasks.forResult(new ue.c_2(token, null));
        }
    }
}
