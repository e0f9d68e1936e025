/*
 * Declares restoring purchases, with a flag for automatic restores and a result of a Boolean or a
 * BillingResult error, plus a check of whether restoring is possible.
 */
package billing;

import app.callback.ResultCallback;
import app.notification.ParamsKey;
import com.android.billingclient.api.BillingResult;

public interface PremiumRestorer extends ActionListener, PremiumService.PremiumListener {

    ParamsKey RESTORE_TAG = new ParamsKey("restoreAsync");

    void restorePurchases(boolean isAutoRestore, ResultCallback<Boolean, BillingResult> callback);

    boolean canRestorePurchases();

}
