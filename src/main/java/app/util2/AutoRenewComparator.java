/*
 * Sorts billing purchases so that auto-renewing ones come before those that are not; two purchases
 * with the same renewal state compare equal.
 */
package app.util2;

import com.android.billingclient.api.Purchase;

import java.util.Comparator;

public final class AutoRenewComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Purchase purchase = (Purchase) obj;
        Purchase purchase2 = (Purchase) obj2;
        if (purchase.isAutoRenewing() && !purchase2.isAutoRenewing()) {
            return -1;
        }
        if (purchase2.isAutoRenewing() && !purchase.isAutoRenewing()) {
            return 1;
        }
        return 0;
    }
}
