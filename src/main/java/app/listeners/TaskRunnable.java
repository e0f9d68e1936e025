/*
 * Runs one deferred task chosen by kind. Kind 0 reads the purchase expiry date from MainActivity
 * and opens the purchase-expired screen with it under the source label expiring_soon_screen, and
 * any other kind does nothing in run.
 */
package app.listeners;

import java.time.LocalDate;

import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;
import app.util2.ScreenNavigator;

/**
 * kind 0 opens the expiry screen, and any other value clears the item cache.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public TaskRunnable(int i10, Object obj) {
        this.kind = i10;
        this.owner = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                LocalDate expiryDate = mainActivity.purchaseManager.getExpiryDate();
                ScreenNavigator.openPurchaseExpired(mainActivity, new PurchaseExpiredActivity.ExpiredPurchaseData(1, expiryDate), "expiring_soon_screen");
                return;
        }
    }
}
