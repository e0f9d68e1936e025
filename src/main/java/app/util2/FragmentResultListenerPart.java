package app.util2;

import android.os.Bundle;
import java.util.Objects;
import app.fragment.HostFragment;
import app.fragment.RequestResultListener;
import app.fragment.ResultLifecycleObserver;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import org.parceler.Parcels;
import app.ui2.ResultCallback;
import com.google.gson.internal.ErrorLogger;

/**
 * The lines of listenForResult that the release build had and FragmentResults no longer holds:
 * the fragment library's result-listener registration inlined (lifecycle check, replacement of
 * an earlier listener, observer). FragmentResults now hands on to the served FragmentManager, and
 * the lines both share stand there alone; these read the library's private internals, so this file stays out of the build.
 */
final class FragmentResultListenerPart {

    /**
     * Does nothing if the fragment is already destroyed. Registering a key again replaces the
     * earlier listener.
     */
    public static <T> void listenForResult(String requestKey, Class<T> resultClass, HostFragment fragment, ResultCallback<T> callback) {
        FragmentManager fragmentManager = fragment.getResultManager();
        RequestResultListener result = new RequestResultListener() {
            @Override
            public final void onResultReceived(Bundle result, String requestKey1) {
                // The payload handling (request-key check, Serializable before Parcelable, a
                // wrong type reported) stands in FragmentResults.listenForResult; the release
                // build mapped a Parcelable payload and logged a foreign key with these calls.
                if (requestKey.equals(requestKey1)) {
                    callback.onResult(resultClass.cast(
                                    Parcels.unwrap(result.getParcelable("ITEM_PARCELABLE"))));
                } else {
                    ErrorLogger.log("Id is not defined. Should not happen!");
                }
            }
        };

        Lifecycle lifecycle = fragment.lifecycleTracker;
        // A destroyed lifecycle would never emit events to remove the observer, so nothing is
        // registered.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        ResultLifecycleObserver observer = new ResultLifecycleObserver(fragmentManager, requestKey, result, lifecycle);
        androidx.fragment.app.FragmentManager.LifecycleAwareResultListener previous = fragmentManager.mResultListeners.put(requestKey,
                new androidx.fragment.app.FragmentManager.LifecycleAwareResultListener(lifecycle, result, observer));
        // A listener already registered for this key is replaced
        if (previous != null) {
            // Detach the replaced listener's observer so the old lifecycle no longer holds it.
            previous.mLifecycle.removeObserver(previous.mObserver);
        }
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Objects.toString(result);
        }
        lifecycle.addObserver(observer);
    }
}
