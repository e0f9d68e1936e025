/*
 * Fetches a bundle from the billing service for a sku type and continuation token. It returns
 * either the service's reply or an error bundle built by j2_2.h when no service is stored or the
 * call throws. Failures are encoded in the returned value rather than thrown, so the caller reads
 * one kind of result on every path.
 */
package app.billing.service;

import com.android.billingclient.api.BillingClientImpl;
import android.os.BaseBundle;
import android.os.DeadObjectException;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.d_2;
import com.google.android.gms.internal.play_billing.j2_2;

import java.util.concurrent.Callable;

public final class ServiceBundleCall implements Callable {

    public ServiceBundleCall(BillingClientImpl client, String skuType, String continuationToken) {
        this.client = client;
        this.skuType = skuType;
        this.continuationToken = continuationToken;
    }

    @Override
    public final Object call() {
        BaseBundle purchaseHistory;
        BillingClientImpl client = this.client;
        String skuType = this.skuType;
        String continuationToken = this.continuationToken;
        try {
            d_2 service;
            synchronized (client.lock) {
                service = client.service;
            }
            if (service == null) {
                // With no service stored, the result is b_2.l with code 119 and no extra details.
                return j2_2.h(b_2.l, 119);
            }
            purchaseHistory = service.c0(client.context.getPackageName(), skuType, continuationToken);
        } catch (DeadObjectException e) {
            BillingResult error = b_2.l;
            String string = ExceptionLogger.describe(e);
            BaseBundle parcelableBundle = j2_2.h(error, 5);
            if (string != null) {
                parcelableBundle.putString("ADDITIONAL_LOG_DETAILS", string);
            }
            purchaseHistory = parcelableBundle;
        } catch (Exception e) {
            BillingResult error2 = b_2.j;
            String string2 = ExceptionLogger.describe(e);
            BaseBundle parcelableBundle = j2_2.h(error2, 5);
            if (string2 != null) {
                parcelableBundle.putString("ADDITIONAL_LOG_DETAILS", string2);
            }
            purchaseHistory = parcelableBundle;
        }
        return purchaseHistory;
    }

    public final BillingClientImpl client;
    public final String skuType;
    public final String continuationToken;

}
