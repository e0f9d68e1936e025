/*
 * Runs after the billing service binds. It probes which API levels the service accepts, records
 * them on the client and reports through BillingServiceConnection.postResult. Subscriptions are
 * checked first and then in-app purchases, each stepping down from level 23 until the service
 * answers 0. The level flags come from the in-app level. A final 0 answer moves the client to
 * state 2 and calls the ready listener; other endings set state 0. Results posted are b_2.k on
 * success, b_2.a on failure and b_2.l for a missing service; state 3 ends the task silently.
 */
package app.billing.service;

import com.android.billingclient.api.BillingClientImpl;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.d_2;
import com.google.android.gms.internal.play_billing.h7_2;
import com.google.android.gms.internal.play_billing.j2_2;
import com.google.android.gms.internal.play_billing.k7_2;
import com.google.android.gms.internal.play_billing.k8_2;
import com.google.android.gms.internal.play_billing.u4_2;

import java.util.concurrent.Callable;

public final class ServiceSetupTask implements Callable {
    public final BillingServiceConnection connection;

    public ServiceSetupTask(BillingServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public final Object call() {
        BillingServiceConnection connection = this.connection;
        int state;
        // State 3 here ends the task with no calls, logs or results; the state read is kept to
        // pick the log format at the end.
        synchronized (connection.client.lock) {
            if (connection.client.state == 3) return null;
            state = connection.client.state;
        }
        // The account name is always null, so no request bundle is built here.
        Bundle result;
        if (!TextUtils.isEmpty(null)) {
            result = new Bundle();
            result.putString("accountName", null);
            BillingClientImpl client = connection.client;
            j2_2.b(result, client.clientVersion, client.clientId);
        } else {
            result = null;
        }

        // A state of 1 at the start means the client was still connecting.
        boolean wasConnecting = state == 1;
        int responseCode;
        int errorCode;
        String details = null;
        try {
            d_2 service;
            synchronized (connection.client.lock) {
                service = connection.client.service;
            }
            // A missing service sets state 0, logs b_2.l with codes 119 and 6 and posts it
            // directly, skipping the logging at the end.
            if (service == null) {
                connection.client.setState(0);
                BillingClientImpl client = connection.client;
                BillingResult error = b_2.l;
                client.logResult(119, 6, error);
                connection.postResult(error);
                return null;
            }
            String packageName = connection.client.context.getPackageName();
            responseCode = 3;
            // Probe API levels from 23 down to 3 for subscription support.
            int highestLevelSupportedForSubs = 23;
            while (true) {
                if (highestLevelSupportedForSubs < 3) {
                    highestLevelSupportedForSubs = 0;
                    break;
                }
                if (result == null) {
                    responseCode = service.t(highestLevelSupportedForSubs, packageName, "subs");
                } else {
                    responseCode = service.b0(highestLevelSupportedForSubs, packageName, "subs", result);
                }
                if (responseCode == 0) {
                    j2_2.f("BillingClient", "highestLevelSupportedForSubs: " + highestLevelSupportedForSubs);
                    break;
                }
                highestLevelSupportedForSubs--;
            }
            // Example: if the service first answers 0 at level 17, the loop calls 23, 22 and so on
            // down to 17 and stops there, so this is true and errorCode stays 1; with no 0 answer
            // the level ends at 0 and errorCode becomes 9.
            connection.client.subscriptionsSupported = highestLevelSupportedForSubs >= 3;

            if (highestLevelSupportedForSubs < 3) {
                j2_2.f("BillingClient", "In-app billing API does not support subscription on this device.");
                errorCode = 9;
            } else {
                errorCode = 1;
            }

            // highestInAppLevel is written only on a 0 answer. responseCode keeps the last answer,
            // which decides success below; this loop always makes at least one call.
            for (int inAppLevel = 23; inAppLevel >= 3; inAppLevel--) {
                if (result == null) {
                    responseCode = service.t(inAppLevel, packageName, "inapp");
                } else {
                    responseCode = service.b0(inAppLevel, packageName, "inapp", result);
                }
                if (responseCode == 0) {
                    connection.client.highestInAppLevel = inAppLevel;
                    j2_2.f("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                    break;
                }
            }
            BillingClientImpl client3 = connection.client;
            // Each flag is true when the in-app level reaches its threshold: level 19 sets
            // level19Supported and every lower flag but leaves level21Supported false, the value
            // later handed to the ready listener.
            int i2 = client3.highestInAppLevel;
            client3.level21Supported = i2 >= 21;
            client3.level19Supported = i2 >= 19;
            client3.level17Supported = i2 >= 17;
            client3.level16Supported = i2 >= 16;
            client3.level15Supported = i2 >= 15;
            client3.level14Supported = i2 >= 14;
            client3.level10Supported = i2 >= 10;
            client3.level9Supported = i2 >= 9;
            client3.level6Supported = i2 >= 6;
            // An in-app level under 3 replaces the subscription code with 36 for the failure log.
            if (i2 < 3) {
                int logSetting = j2_2.a;
                Log.isLoggable("BillingClient", 5);
                errorCode = 36;
            }
            if (responseCode == 0) {
                ReadyListener readyListener;
                // The state is checked again because another thread may have moved the client to
                // state 3 during the binder calls; then nothing is logged or posted. The listener
                // is copied inside the lock and called outside it.
                synchronized (connection.client.lock) {
                    if (connection.client.state == 3) return null;
                    connection.client.setState(2);
                    if (connection.client.readyListener != null) {
                        readyListener = connection.client.readyListener;
                    } else {
                        readyListener = null;
                    }
                }
                if (readyListener != null) {
                    readyListener.onReady(connection.client.level21Supported);
                }
            } else {
                connection.client.setState(0);
            }
        } catch (Exception e) {
            j2_2.g("BillingClient");
            if (e instanceof DeadObjectException) {
                errorCode = 101;
            } else if (e instanceof RemoteException) {
                errorCode = 100;
            } else if (e instanceof SecurityException) {
                errorCode = 102;
            } else {
                errorCode = 42;
            }
            details = 42 == errorCode ? ExceptionLogger.describe(e) : null;
            connection.client.setState(0);
            responseCode = 6;
        }
        // wasConnecting picks the log format: logSuccess or logResultWithDetails in state 1,
        // otherwise a response event built here for the logger. Logging errors are caught so the
        // result is still posted.
        if (responseCode == 0) {
            try {
                if (wasConnecting) {
                    connection.client.logSuccess(6);
                } else {
                    EventLogger logger = connection.client.logger;
                    u4_2 event = k8_2.r();
                    h7_2 response = k7_2.u();
                    response.f(0);
                    event.e();
                    k8_2.q((k8_2) event.G, (k7_2) response.c());
                    logger.logResponse((k8_2) event.c());
                }
            } catch (Throwable th) {
                j2_2.g("BillingClient");
            }
            connection.postResult(b_2.k);
        } else {
            BillingResult error2 = b_2.a;
            try {
                if (wasConnecting) {
                    connection.client.logResultWithDetails(errorCode, 6, error2, details);
                } else {
                    // The event copies b_2.a's response code and debug message, then errorCode and
                    // any details.
                    h7_2 response2 = k7_2.u();
                    response2.f(error2.getResponseCode());
                    String str = error2.getDebugMessage();
                    response2.e();
                    k7_2.r((k7_2) response2.G, str);
                    response2.h(errorCode);
                    if (details != null) {
                        response2.e();
                        k7_2.q((k7_2) response2.G, details);
                    }
                    EventLogger logger2 = connection.client.logger;
                    u4_2 event2 = k8_2.r();
                    k7_2 builtResponse = (k7_2) response2.c();
                    event2.e();
                    k8_2.q((k8_2) event2.G, builtResponse);
                    logger2.logResponse((k8_2) event2.c());
                }
            } catch (Throwable th2) {
                j2_2.g("BillingClient");
            }
            connection.postResult(b_2.a);
        }
        return null;
    }
}
