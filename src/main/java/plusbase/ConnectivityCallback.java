package plusbase;

import android.net.ConnectivityManager;
import android.net.Network;

import net.dordaren.view.activities.plus.PlusSubscriptionExpiredActivity;

/**
 * Follows the connection while the expired-subscription screen is open: each time a network comes
 * or goes, the screen checks the connection again on the main thread.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final PlusSubscriptionExpiredActivity activity;

    public ConnectivityCallback(PlusSubscriptionExpiredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvailable(Network network) {
        postConnectionCheck();
    }

    @Override
    public void onLost(Network network) {
        postConnectionCheck();
    }

    /**
     * Network callbacks arrive on a binder thread; the check touches views, so it runs on the
     * screen's main handler, and only while the screen is still alive.
     */
    private void postConnectionCheck() {
        activity.mainHandler.post(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.onConnectionCheck();
            }
        });
    }
}
