/*
 * Makes one binder call that sends the package name, a sku type and a request bundle to the
 * billing service, and passes the outcome to an AcknowledgeCallback. call() always returns null,
 * so the outcome reaches the caller only through the callback, including every failure.
 */
package app.billing.service;

import com.android.billingclient.api.BillingClientImpl;
import android.os.Bundle;
import android.os.DeadObjectException;

import billing.AcknowledgeCallback;

import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.d_2;
import com.google.android.gms.internal.play_billing.j2_2;

import java.util.concurrent.Callable;

public final class PurchaseQueryTask implements Callable {

    public PurchaseQueryTask(BillingClientImpl client, AcknowledgeCallback listener, SkuTypeParams params) {
        this.client = client;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public final Object call() {
        BillingClientImpl client = this.client;
        AcknowledgeCallback listener = this.listener;
        SkuTypeParams params = this.params;
        Bundle result;
        try {
            d_2 service;
            // The reference is copied under the lock and used outside it. A null service reports
            // b_2.l with code 119 and makes no call.
            synchronized (client.lock) {
                service = client.service;
            }
            if (service == null) {
                client.reportFailure(listener, b_2.l, 119, null);
                return null;
            }
            String packageName = client.context.getPackageName();
            String skuType = params.skuType;
            String clientVersion = client.clientVersion;
            long clientId = client.clientId;
            Bundle requestBundle = new Bundle();
            // j2_2.b fills the bundle with clientVersion and clientId before it is sent.
            j2_2.b(requestBundle, clientVersion, clientId);
            result = service.o(packageName, skuType, requestBundle);
        } catch (DeadObjectException e) {
            client.reportFailure(listener, b_2.l, 28, e);
            return null;
        } catch (Exception e) {
            client.reportFailure(listener, b_2.j, 28, e);
            return null;
        }
        // Reached only when the call returned; the callback gets a result that b_2.a makes from
        // two values j2_2.a and j2_2.e read out of the returned bundle.
        listener.onAcknowledgePurchaseResponse(b_2.a(j2_2.a(result, "BillingClient"), j2_2.e(result, "BillingClient")));
        return null;
    }

    public final BillingClientImpl client;
    public final AcknowledgeCallback listener;
    public final SkuTypeParams params;

}
