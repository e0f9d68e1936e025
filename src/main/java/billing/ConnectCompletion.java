/*
 * Finishes a connection attempt on the main thread. Response code 0, the library's OK code, passes
 * the manager's client to the waiting callback. Any other code ends the connection and clears the
 * field so the next request builds a new client, then reports the original result as the error.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.BillingClient;
import app.callback.ResultCallback;

public final class ConnectCompletion implements Runnable {
    public final BillingManager.ServiceListener connectTask;
    public final BillingResult billingResult;

    public ConnectCompletion(BillingManager.ServiceListener connectTask, BillingResult result) {
        this.connectTask = connectTask;
        this.billingResult = result;
    }

    @Override
    public final void run() {
        BillingManager.ServiceListener connectTask = this.connectTask;
        ResultCallback callback = connectTask.callback;
        BillingManager.ClientTask task = connectTask.task;
        int billingResultCode = this.billingResult.getResponseCode();
        if (billingResultCode == 0) {
            callback.onSuccess(task.manager.billingClient);
            return;
        }
        BillingClient billingClient = task.manager.billingClient;
        if (billingClient != null) {
            billingClient.endConnection();
            task.manager.billingClient = null;
        }
        callback.onError(this.billingResult);
    }
}
