/*
 * Runnable that opens the purchase expired screen from the main screen. It passes the purchase
 * manager's expiry date with the fixed value 2 and the source tag canceled_screen.
 */
package app.listeners;

import java.time.LocalDate;

import app.util2.ScreenNavigator;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;

public final class PurchaseExpiredLauncher implements Runnable {

    public final MainActivity activity;

    public PurchaseExpiredLauncher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        LocalDate date = activity.purchaseManager.getExpiryDate();
        ScreenNavigator.openPurchaseExpired(activity, new PurchaseExpiredActivity.ExpiredPurchaseData(2, date), "canceled_screen");
    }
}
