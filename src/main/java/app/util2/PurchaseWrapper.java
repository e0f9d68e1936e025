package app.util2;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import net.dordaren.data.purchases.AcknowledgeablePurchase;
import net.dordaren.data.purchases.AutoRenewingPurchase;

/**
 * Each method casts source to the role it serves, so a call meant for the other role throws
 * ClassCastException.
 */
public final class PurchaseWrapper implements AcknowledgeablePurchase, AutoRenewingPurchase, qa.b_2 {

    // a Purchase when used as a purchase, a context provider when used as a factory
    public final Object source;

    public PurchaseWrapper(Object source) {
        this.source = source;
    }

    @Override
    public boolean isAcknowledged() {
        // A missing acknowledged key counts as acknowledged.
        return ((Purchase) source).isAcknowledged();
    }

    @Override
    public Object get() {
        return new va.r_2(Integer.valueOf(va.r_2.I), ((Context) ((nh.a_2) source).get()), "com.google.android.datatransport.events");
    }

    @Override
    public boolean isAutoRenewing() {
        return ((Purchase) source).isAutoRenewing();
    }

    /** The purchase's one sku (the first, when it has several). */
    @Override
    public String getSku() {
        return BillingUtils.getSingleSku(((Purchase) source).getSkus());
    }

    @Override
    public String getPurchaseToken() {
        return ((Purchase) source).getPurchaseToken();
    }
}
