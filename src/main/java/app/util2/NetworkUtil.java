/*
 * Reports whether the device has an active, connected network, using the ConnectivityManager from
 * the given context.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import app.analytics.ErrorReporter;

public final class NetworkUtil {
    static {
        new NetworkRequest.Builder().addTransportType(0).addTransportType(1).addTransportType(3).build();
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            // A missing ConnectivityManager or no active network counts as offline.
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
            return false;
        } catch (Exception e) {
            ErrorReporter.report(e);
            // An exception is reported and then treated as connected.
            return true;
        }
    }
}
