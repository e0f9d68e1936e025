package app.util2;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import net.dordaren.data.purchases.AcknowledgeablePurchase;
import net.dordaren.data.purchases.AutoRenewingPurchase;

/**
 * Wraps a billing Purchase for the purchase checks.
 */
public final class PurchaseWrapper implements AcknowledgeablePurchase, AutoRenewingPurchase {

    // the wrapped Purchase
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
