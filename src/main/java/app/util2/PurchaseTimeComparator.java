/*
 * Sorts pairs by the purchase time of their second element, a PurchaseHistoryRecord, newest first.
 */
package app.util2;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.Comparator;

import app.di2.Pair2;

public final class PurchaseTimeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Pair2 pair = (Pair2) obj;
        // The subtraction runs in reverse order. For times 100 and 200, signum(200 - 100) = 1, so
        // the older record sorts after the newer one.
        return Long.signum(((PurchaseHistoryRecord) ((Pair2) obj2).second).getPurchaseTime() - ((PurchaseHistoryRecord) pair.second).getPurchaseTime());
    }
}
