package app.util2;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import app.analytics.ErrorReporter;
import org.parceler.Parcels;
import app.ui2.ResultCallback;
import com.google.gson.internal.ErrorLogger;

/**
 * Registers result listeners on the host activity's FragmentManager, keyed by request key and tied
 * to the activity's lifecycle. The bottom sheets send their picks there with setFragmentResult.
 */
public final class FragmentResults {
    /**
     * Does nothing if the host is already destroyed. Registering a key again replaces the earlier
     * listener. Every host is a FragmentActivity, whose FragmentManager the sheets post to.
     */
    public static <T> void listenForResult(String requestKey, Class<T> resultClass, ComponentActivity host, ResultCallback<T> callback) {
        FragmentManager fragmentManager = ((FragmentActivity) host).getSupportFragmentManager();
        FragmentResultListener result = new FragmentResultListener() {
            @Override
            public final void onFragmentResult(String requestKey1, Bundle result) {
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

        // The FragmentManager skips a destroyed host, replaces a listener already set for the key,
        // and drops the listener when the host is destroyed.
        fragmentManager.setFragmentResultListener(requestKey, host, result);
    }
}
