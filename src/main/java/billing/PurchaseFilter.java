/*
 * Predicate that decides whether a billing Purchase is kept.
 */
package billing;

import com.android.billingclient.api.Purchase;

public interface PurchaseFilter {
    boolean matches(Purchase purchase);
}
