/*
 * Owns the app's BillingClient and hands it out asynchronously. getBillingClientAsync runs a
 * ClientTask through the base class's runTask. The task builds the client on first use, then
 * either answers at once when the client is ready or starts a connection whose outcome a
 * ServiceListener posts to the main thread. checkSubscriptionsSupported reuses that path and then
 * asks the client about subscription support through CallbackHolder. The manager is also the
 * client's purchase listener and passes each update to the registered listeners in order, while
 * ConnectCompletion and DisconnectRunnable share the billingClient field and clear it on failure
 * so the next request builds a fresh client.
 */
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultCallback;
import app.notification.ParamsKey;

public class BillingManager extends BaseBillingManager implements PurchasesUpdatedListener, BillingConnector {
    /**
     * Connection outcomes and the subscription-support answer are posted through this handler, so
     * those callbacks run on the main thread.
     */
    public final Handler mainHandler;
    /**
     * Holds PurchasesUpdatedListener objects in registration order; a listener added twice is
     * called twice per update.
     */
    public final ArrayList listeners;
    public final Context context;
    /**
     * Null until the first ClientTask runs, and null again after a failed setup or a disconnect.
     */
    public BillingClient billingClient;

    public BillingManager(Context context) {
        this.context = context;
        this.listeners = new ArrayList<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void checkSubscriptionsSupported(ResultCallback<Boolean, BillingResult> resultCallback) {
        // The wrapper turns the delivered client into a Boolean answer, while an error getting the
        // client passes straight through.
        CallbackHolder clientCallback = new CallbackHolder(resultCallback);
        getBillingClientAsync(clientCallback);
    }

    @Override
    public final void addPurchaseListener(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.listeners.add(purchasesUpdatedListener);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        ArrayList allListeners = this.listeners;
        // The size is read once, so a listener added while an update is being dispatched is first
        // called on the next update.
        int size = allListeners.size();
        int index = 0;
        while (index < size) {
            Object listener = allListeners.get(index);
            index++;
            ((PurchasesUpdatedListener) listener).onPurchasesUpdated(billingResult, list);
        }
    }

    @Override
    public final void getBillingClientAsync(ResultCallback<BillingClient, BillingResult> resultCallback) {
        runTask(new ParamsKey("getBillingClientAsync"), resultCallback, new ClientTask(this));
    }

    /** Checks the client's result for subscription support and answers on the main thread. */
    public final class CallbackHolder implements ResultCallback {
        public final ResultCallback<Boolean, BillingResult> callback;

        public CallbackHolder(ResultCallback<Boolean, BillingResult> callback) {
            this.callback = callback;
        }

        @Override
        public final void onError(Object o) {
            BillingResult result = (BillingResult) o;
            callback.onError(result);
        }

        @Override
        public final void onSuccess(Object o) {
            BillingClient client = (BillingClient) o;
            // The support check runs on whatever thread delivered the client, and only the answer
            // moves to the main thread.
            BillingResult billingResult = client.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
            BillingManager.this.mainHandler.post(new SupportedCheckRunnable(this, billingResult));
        }
    }

    /** Creates the billing client on first use and connects it when it is not ready yet. */
    public static final class ClientTask implements BaseBillingManager.Task<BillingClient, BillingResult> {
        public final BillingManager manager;

        public ClientTask(BillingManager manager) {
            this.manager = manager;
        }

        @Override
        public final void execute(ResultCallback<BillingClient, BillingResult> resultCallback) {
            BillingManager billingManager = manager;
            if (billingManager.billingClient == null) {
                Context context = billingManager.context;

                // The context is checked only when a client must be built, so a null context fails
                // the first request rather than the manager's construction.
                if (context == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }

                // The library picks its testing client itself when the app's meta-data sets
                // com.google.android.play.billingclient.enableBillingOverridesTesting.
                billingManager.billingClient = BillingClient.newBuilder(context)
                        .setListener(billingManager)
                        .enablePendingPurchases()
                        .build();
            }

            // A ready client is answered within execute itself, without going through the main
            // handler.
            if (billingManager.billingClient.isReady()) {
                resultCallback.onSuccess(billingManager.billingClient);
                return;
            }

            // Each request that finds the client not ready starts its own connection attempt with
            // its own listener.
            billingManager.billingClient.startConnection(new ServiceListener(this, resultCallback));
        }
    }

    /** Hands the outcome of a connection attempt to the main thread. */
    public static final class ServiceListener implements BillingClientStateListener {
        public final ClientTask task;
        public final ResultCallback<BillingClient, BillingResult> callback;

        public ServiceListener(ClientTask task, ResultCallback<BillingClient, BillingResult> callback) {
            this.task = task;
            this.callback = callback;
        }

        @Override
        public final void onBillingSetupFinished(BillingResult billingResult) {
            task.manager.mainHandler.post(new ConnectCompletion(this, billingResult));
        }

        @Override
        public final void onBillingServiceDisconnected() {
            // A disconnect after a successful setup also reaches the callback captured here, as an
            // onError after its onSuccess.
            task.manager.mainHandler.post(new DisconnectRunnable(this));
        }
    }
}
