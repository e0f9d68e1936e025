package ui.binding;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.collections.g2_2;
import app.collections.q2_2;
import app.collections.v1_2;
import app.collections.x1_2;
import app.measurement.s3_2;
import app.measurement.v3_2;

/**
 * A Play services Task adapter that completes a Guava-style future (held in target) with the
 * task's outcome, and a one-character matcher factory, which the release build had merged into
 * ListenableFutureListener. Both read the future and matcher internals of the Play services
 * libraries by their release names, which exist nowhere in the tree, and nothing in the app
 * creates this form, so this file stays out of the build.
 */
final class ListenableFutureListenerFuturePart implements OnCompleteListener {
    public final Object target;

    public ListenableFutureListenerFuturePart(Object target) {
        this.target = target;
    }

    public static ListenableFutureListenerFuturePart fromString(String value) {
        // Only a one-character string goes to v3_2.e. Null, empty and longer strings give
        // s3_2.UNINITIALIZED; for example, "a" uses 'a', while "ab" gives UNINITIALIZED.
        return new ListenableFutureListenerFuturePart(!TextUtils.isEmpty(value) ? (value.length() <= 1 ? v3_2.e(value.charAt(0)) : s3_2.UNINITIALIZED) : s3_2.UNINITIALIZED);
    }

    /**
     * A cancelled result calls cancel(false), a null success value is replaced by g2_2.I, and a
     * failure is wrapped in v1_2. x1_2.i runs only when g2_2.L.f returns true.
     */
    @Override
    public void onComplete(Task result) {
        x1_2 future = (q2_2) target;
        if (result.isCanceled()) {
            future.cancel(false);
            return;
        }
        if (result.isSuccessful()) {
            Object object = result.getResult();
            Object response = object == null ? g2_2.I : object;
            if (g2_2.L.f(future, null, response)) {
                x1_2.i(future);
            }
            return;
        }
        Exception failure = result.getException();
        // A result that is neither cancelled nor successful must carry an exception; otherwise
        // this throws IllegalStateException.
        if (failure == null) {
            throw new IllegalStateException();
        }
        v1_2 cause = new v1_2(failure);
        if(g2_2.L.f(future, null, cause)) {
            x1_2.i(future);
        }
    }
}
