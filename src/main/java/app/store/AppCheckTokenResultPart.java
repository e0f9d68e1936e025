package app.store;

import com.google.firebase.FirebaseException;
import hb.o_2;

/**
 * Firebase App Check step that the release build had merged into AvoidAllergensItem: turning
 * a token task's result into a token result, or into an error token with the failure. The
 * served library holds its own; nothing in the app calls it, and it reads library internals
 * known only by their release names, so this file stays out of the build.
 */
final class AppCheckTokenResultPart {

    /**
     * Turns a task result into a ue.c_2 wrapped by dc.k_2.d, on both the failure and the success
     * path.
     */
    @Override
    public Object b(dc.h_2 result) {
        if (!result.k()) {
            // On failure, the task's exception becomes the cause of a new FirebaseException that
            // is paired with a fixed error string.
            String detailMessage = result.g().getMessage();
            Exception cause = result.g();

            o_2.e(detailMessage, "Detail message must not be empty");
            FirebaseException firebaseException = new FirebaseException(detailMessage, cause);
            return dc.k_2.d(new ue.c_2("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", firebaseException));
        } else {
            te.b_2 tokenResult = (te.b_2) result.h();
            o_2.g(tokenResult);
            // On success, the token is paired with a null exception.
            String token = tokenResult.b();
            return dc.k_2.d(new ue.c_2(token, null));
        }
    }
}
