/*
 * Runs on the main thread after the billing service drops. It ends and clears the manager's client
 * so the next request reconnects, logs an analytics event and fails the waiting callback with a
 * synthesized result.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import app.analytics.ErrorReporter;
import com.android.billingclient.api.BillingClient;

public final class DisconnectRunnable implements Runnable {
    public final BillingManager.ServiceListener task;

    public DisconnectRunnable(BillingManager.ServiceListener serviceListener) {
        this.task = serviceListener;
    }

    @Override
    public final void run() {
        BillingManager.ServiceListener serviceListener = this.task;
        BillingManager.ClientTask outerTask = serviceListener.task;
        BillingClient client = outerTask.manager.billingClient;
        if (client != null) {
            client.endConnection();
            outerTask.manager.billingClient = null;
        }

        BillingResult.Builder builder = BillingResult.newBuilder();
        // -1 is the library's SERVICE_DISCONNECTED code, so callers can handle this like a
        // disconnect the library itself reported.
        builder.setResponseCode(-1);
        builder.setDebugMessage("Billing client has been disconnected!");
        BillingResult disconnectError = builder.build();

        ErrorReporter.logEvent("p_err_billing_client_service_disconnect");
        serviceListener.callback.onError(disconnectError);
    }
}
