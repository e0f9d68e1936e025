/*
 * One Runnable that does three unrelated jobs, chosen by the constructor used. Type 0 ends a
 * pending service connection by setting state 0 and posting b_2.m. Type 1 sends a status to a
 * SetupDelegate. Type 2 clears a TaskHolder's pending field.
 */
package app.billing.service;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.b_2;

import app.measurement.TaskHolder;
import session.SetupDelegate;
import status.ConnectionStatus;

public final class CallbackRunnable implements Runnable {
    public final Object target;

    public CallbackRunnable(BillingServiceConnection serviceConnection) {
        this.type = 0;
        this.target = serviceConnection;
    }

    /**
     * getClass() throws NullPointerException here for a null argument, rather than later inside
     * run().
     */
    public CallbackRunnable(SetupDelegate setupDelegate) {
        this.type = 1;
        setupDelegate.getClass();
        this.target = setupDelegate;
    }

    public CallbackRunnable(TaskHolder taskHolder) {
        this.type = 2;
        taskHolder.getClass();
        this.target = taskHolder;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                BillingServiceConnection serviceConnection = (BillingServiceConnection) this.target;
                BillingClientImpl client = serviceConnection.client;
                client.setState(0);
                BillingResult error = b_2.m;
                // b_2.m is logged with codes 24 and 6; ServiceTimeoutRunnable logs the same result
                // with 24 and 3.
                client.logResult(24, 6, error);
                serviceConnection.postResult(error);
                return;
            case 1:
                ConnectionStatus status = new ConnectionStatus(4, null, null);
                ((SetupDelegate) this.target).statusCallback.deliver(status);
                return;
            default:
                ((TaskHolder) this.target).pending = null;
                return;
        }
    }

    // Selects which kind of target run() acts on.
    public final int type;

}
