package app.util2;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import java.util.Objects;

import app.analytics.ErrorReporter;
import app.fragment.HostFragment;
import app.fragment.RequestResultListener;
import app.fragment.ResultLifecycleObserver;
import app.fragment.ResultManager;
import lifecycle.ComponentLifecycle;
import app.lifecycle.LifecycleTracker;
import org.parceler.Parcels;
import app.ui2.ResultCallback;
import com.google.gson.internal.ErrorLogger;

/**
 * Registers result listeners on a HostFragment's ResultManager, keyed by request key and tied to
 * the fragment's lifecycle.
 */
public final class FragmentResults {
    /**
     * Does nothing if the fragment is already destroyed. Registering a key again replaces the
     * earlier listener.
     */
    public static <T> void listenForResult(String requestKey, Class<T> resultClass, HostFragment fragment, ResultCallback<T> callback) {
        ResultManager fragmentManager = fragment.getResultManager();
        RequestResultListener result = new RequestResultListener() {
            @Override
            public final void onResultReceived(Bundle result, String requestKey1) {
                // Only results for this request key are delivered; any other key is logged and
                // dropped.
                if (requestKey.equals(requestKey1)) {
                    // A Serializable payload is checked before a Parcelable one, so a bundle
                    // holding both delivers only the Serializable.
                    if (result.containsKey("ITEM_SERIALIZABLE")) {
                        try {
                            // A payload of the wrong type is reported and the callback is not
                            // called.
                            callback.onResult(resultClass.cast(result.getSerializable("ITEM_SERIALIZABLE")));
                        } catch (ClassCastException e) {
                            ErrorReporter.report(e);
                        }
                    } else if (result.containsKey("ITEM_PARCELABLE")) {
                        try {
                            // A Parcelable payload is mapped through DayEntryMapper before the
                            // cast to the requested class.
                            callback.onResult(resultClass.cast(
                                    Parcels.unwrap(result.getParcelable("ITEM_PARCELABLE"))));
                        } catch (ClassCastException e) {
                            ErrorReporter.report(e);
                        }
                    }
                } else {
                    ErrorLogger.log("Id is not defined. Should not happen!");
                }
            }
        };

        LifecycleTracker lifecycle = fragment.lifecycleTracker;
        // A destroyed lifecycle would never emit events to remove the observer, so nothing is
        // registered.
        if (lifecycle.currentStage == ComponentLifecycle.Stage.DESTROYED) {
            return;
        }
        ResultLifecycleObserver observer = new ResultLifecycleObserver(fragmentManager, requestKey, result, lifecycle);
        FragmentManager.LifecycleAwareResultListener previous = fragmentManager.resultListeners.put(requestKey,
                new FragmentManager.LifecycleAwareResultListener(lifecycle, result, observer));
        // A listener already registered for this key is replaced
        if (previous != null) {
            // Detach the replaced listener's observer so the old lifecycle no longer holds it.
            previous.a.removeObserver(previous.c);
        }
        if (FragmentManager.isLoggingEnabled(2)) {
            Objects.toString(result);
        }
        lifecycle.addObserver(observer);
    }
}
