/*
 * Receives the Android binding callbacks for the billing service and turns them into changes on
 * the shared client and messages posted to the listener's main handler. Each callback reads or
 * writes client.state under client.lock. A state of 3 makes each one stop without touching the
 * service or the listener. onServiceConnected stores the wrapped binder and hands capability
 * probing to ServiceSetupTask, which reports back through postResult. Disconnect and binding-death
 * events log an event, drop the state to 0 and post a DisconnectRunnable.
 */
package app.billing.service;

import com.android.billingclient.api.BillingClientImpl;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.c7_2;
import com.google.android.gms.internal.play_billing.d7_2;
import com.google.android.gms.internal.play_billing.d_2;
import com.google.android.gms.internal.play_billing.f8_2;
import com.google.android.gms.internal.play_billing.g8_2;
import com.google.android.gms.internal.play_billing.h7_2;
import com.google.android.gms.internal.play_billing.j2_2;
import com.google.android.gms.internal.play_billing.k7_2;
import com.google.android.gms.internal.play_billing.m7_2;
import com.google.android.gms.internal.play_billing.n8_2;
import com.google.android.gms.internal.play_billing.t7_2;

import java.util.concurrent.Future;

import billing.ConnectCompletion;
import billing.DisconnectRunnable;
import billing.BillingManager.ServiceListener;

public final class BillingServiceConnection implements ServiceConnection {
    /**
     * Shared with ServiceSetupTask and CallbackRunnable, which read and change its state, service
     * and level flags through this reference.
     */
    public final BillingClientImpl client;

    /**
     * @param client            billing client whose connection this tracks
     * @param serviceListener   listener told about setup results and disconnects
     */
    public BillingServiceConnection(BillingClientImpl client, ServiceListener serviceListener) {
        this.client = client;
        this.listener = serviceListener;
    }

    /**
     * The state is checked under the lock but the post happens outside it, so listener code never
     * runs while client.lock is held; a result arriving in state 3 is dropped.
     */
    public final void postResult(final BillingResult result) {
        synchronized (this.client.lock) {
            if (this.client.state == 3) {
                return;
            }
        }
        final ServiceListener listener = this.listener;
        Handler handler = listener.task.manager.mainHandler;
        handler.post(new ConnectCompletion(listener, result));
    }

    /**
     * Logging sits in a try that catches Throwable, so a logging failure never stops the state
     * reset below. Unlike onServiceDisconnected, this also calls resetConnection and does nothing
     * when the state is already 0, so a repeated death notice posts no second DisconnectRunnable.
     */
    @Override
    public final void onBindingDied(ComponentName name) {
        int logSetting = j2_2.a;
        boolean loggable = Log.isLoggable("BillingClient", 5);
        try {
            boolean isConectting = false;
            BillingClientImpl client = this.client;
            synchronized (client.lock) {
                // State 1 only chooses the logged event: a failure entry with the fixed codes 6
                // and 122, otherwise an event built from the logger's baseInfo.
                if (client.state == 1) {
                    isConectting = true;
                }
            }
            if (isConectting) {
                EventLogger logger = this.client.logger;
                c7_2 failureEvent = d7_2.u();
                failureEvent.h(6);
                h7_2 response = k7_2.u();
                response.h(122);
                failureEvent.f(response);
                logger.logFailure((d7_2) failureEvent.c());
            } else {
                EventLogger logger2 = this.client.logger;
                m7_2 bindingDied = m7_2.q();
                logger2.getClass();
                try {
                    f8_2 builder = g8_2.w();
                    builder.f((t7_2) logger2.baseInfo);
                    builder.e();
                    g8_2.s((g8_2) builder.G, bindingDied);
                    g8_2 event = (g8_2) builder.c();
                    ((EventTransport) logger2.transport).send(event);
                } catch (Throwable th) {
                    j2_2.g("BillingLogger");
                }
            }
        } catch (Throwable th2) {
            j2_2.g("BillingClient");
        }
        synchronized (this.client.lock) {
            if (this.client.state == 3) {
                return;
            }
            if (this.client.state == 0) {
                // No further calls to service or its listeners
                return;
            }
            this.client.setState(0);
            this.client.resetConnection();
        }
        ServiceListener disconnectListener = this.listener;
        disconnectListener.task.manager.mainHandler.post(new DisconnectRunnable(disconnectListener));
    }

    /**
     * Probing the service can take up to 42 binder calls, so it runs in ServiceSetupTask rather
     * than in this binding callback.
     */
    @Override
    public final void onServiceConnected(ComponentName name, final IBinder service) {
        j2_2.f("BillingClient", "Billing service connected.");
        synchronized (this.client.lock) {
            if (this.client.state != 3) {
                BillingClientImpl client = this.client;
                // Read before the binder is wrapped, as the stub class does.
                int stubField = com.google.android.gms.internal.play_billing.c_2.d;
                d_2 billingService;
                if (service == null) {
                    billingService = null;
                } else {
                    // queryLocalInterface returns the interface object itself when the binder
                    // lives in this process; otherwise a b_2 proxy is built around the raw binder,
                    // the usual AIDL stub pattern.
                    IInterface queryLocalInterface = service.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
                    if (queryLocalInterface instanceof d_2) {
                        billingService = (d_2) queryLocalInterface;
                    } else {
                        billingService = new com.google.android.gms.internal.play_billing.b_2(service, "com.android.vending.billing.IInAppBillingService");
                    }
                }
                // Stored under the lock, so tasks that copy client.service under the same lock see
                // either null or the finished wrapper.
                client.service = billingService;
            } else {
                return;
            }
        }
        Handler handler = this.client.callbackHandler();
        // The task runs on the background executor, with the value 30000 and a CallbackRunnable
        // for this connection passed alongside; that runnable, when run, sets the state to 0 and
        // posts b_2.m.
        Future future = BillingClientImpl.submit(new ServiceSetupTask(this), 30000L, new CallbackRunnable(this), handler, this.client.backgroundExecutor());
        // A null future means the task was not scheduled, so the unavailable result is logged with
        // codes 25 and 6 and posted at once.
        if (future == null) {
            BillingResult error = this.client.unavailableResult();
            this.client.logResult(25, 6, error);
            postResult(error);
        }
    }

    /**
     * Same logging as onBindingDied with code 121 instead of 122, but the connection is not reset
     * and every notice outside state 3 posts a DisconnectRunnable.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name) {
        int logSetting = j2_2.a;
        boolean loggable = Log.isLoggable("BillingClient", 5);
        try {
            boolean isConnecting = false;
            BillingClientImpl client = this.client;
            synchronized (client.lock) {

                if (client.state == 1) {
                    isConnecting = true;
                }
            }
            if (isConnecting) {
                EventLogger logger = this.client.logger;
                c7_2 failureEvent = d7_2.u();
                failureEvent.h(6);
                h7_2 response = k7_2.u();
                response.h(121);
                failureEvent.f(response);
                logger.logFailure((d7_2) failureEvent.c());
            } else {
                EventLogger logger2 = this.client.logger;
                n8_2 disconnected = n8_2.q();
                logger2.getClass();
                if (disconnected != null) {
                    try {
                        f8_2 builder = g8_2.w();
                        builder.f((t7_2) logger2.baseInfo);
                        builder.e();
                        g8_2.v((g8_2) builder.G, disconnected);
                        ((EventTransport) logger2.transport).send((g8_2) builder.c());
                    } catch (Throwable th) {
                        j2_2.g("BillingLogger");
                    }
                }
            }
        } catch (Throwable th2) {
            j2_2.g("BillingClient");
        }
        synchronized (this.client.lock) {
            if (this.client.state == 3) return;
            this.client.setState(0);
        }
        ServiceListener disconnectListener = this.listener;
        disconnectListener.task.manager.mainHandler.post(new DisconnectRunnable(disconnectListener));
    }

    /**
     * Set once by the constructor; its task.manager.mainHandler receives every result and
     * disconnect notice this class posts.
     */
    public final ServiceListener listener;
}
