package connection;

import android.content.Context;

import app.util2.NetworkUtil;

/**
 * The name the expired-subscription screen uses for the connection check; it asks NetworkUtil.
 */
public final class ConnectionUtils {
    private ConnectionUtils() {
    }

    /**
     * True when the active network is connected (see NetworkUtil.isNetworkConnected).
     */
    public static boolean isConnected(Context context) {
        return NetworkUtil.isNetworkConnected(context);
    }
}
