/*
 * Static helpers for billing data: dropping pending purchases, choosing a display price, computing
 * a discount percentage from micro-unit prices, picking a single SKU id, and checking whether a
 * billing service can be bound. No state is shared between the methods. Each one works only on its
 * arguments and the given Context.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;


import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.R;

import org.json.JSONObject;

/**
 * Static helpers for billing data.
 */
public final class BillingUtils {

    public static final BillingUtils instance = new BillingUtils();

    /**
     * Drops pending purchases (raw purchaseState 4); a missing field reads as purchased and is
     * kept. Returns a new list and leaves the input unchanged.
     */
    public static ArrayList removePendingPurchases(List purchases) {
        ArrayList list = new ArrayList();
        // The unchecked cast means every element must be a Purchase, or iteration throws
        // ClassCastException.
        for (Purchase purchase : (List<Purchase>) purchases) {
            int code = purchase.getPurchaseState();
            if (code != Purchase.PurchaseState.PENDING) {
                list.add(purchase);
            }
        }
        return list;
    }

    /**
     * Prefers the introductory price whenever it is non-empty and otherwise uses the regular
     * price. A null SkuDetails falls back to a string resource.
     */
    public static String getIntroductoryOrFullPrice(Context context, SkuDetails skuDetails) {
        if (skuDetails != null) {
            if (!TextUtils.isEmpty(skuDetails.getIntroductoryPrice())) {
                return skuDetails.getIntroductoryPrice();
            }
            return skuDetails.getPrice();
        }
        return context.getString(R.string.dummy_subscription_price);
    }

    /**
     * The cast to float happens before the subtraction, so the whole expression is float. For
     * example, full 3,000,000 and discounted 2,000,000 micros give 1,000,000 * 100 / 3,000,000 =
     * 33.33, which rounds to 33. A discounted price above the full price gives a negative result.
     */
    public static int getDiscountPercent(SkuDetails full, SkuDetails discounted) {
        // Formula: (PRICE1 - PRICE2) * 100 / PRICE1
        return Math.round(
                ((float) full.getPriceAmountMicros() - discounted.getPriceAmountMicros())
                        * 100
                        / full.getPriceAmountMicros());
    }

    /**
     * Elements must be Strings. A list with several ids still returns the first one after logging.
     * An empty list is logged and yields an empty string.
     */
    public static String getSingleSku(ArrayList skusIds) {
        if (!skusIds.isEmpty()) {
            if (skusIds.size() != 1) {
                com.google.gson.internal.ErrorLogger.log("Skus list contains more than one sku. Suspicious!");
            }
            return (String) skusIds.get(0);
        } else {
            com.google.gson.internal.ErrorLogger.log("Skus list is empty. Should not happen!");
            return "";
        }
    }

    /**
     * Asks PackageManager for services that handle the billing bind action inside the
     * com.android.vending package. Returns true only if at least one service resolves.
     */
    public static boolean isBillingServiceAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        List<ResolveInfo> resolveInfo = packageManager.queryIntentServices(serviceIntent, 0);
        return (resolveInfo != null) && !resolveInfo.isEmpty();
    }
}
