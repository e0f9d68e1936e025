/*
 * Contract for premium actions: checking premium status asynchronously, restoring purchases and
 * showing a trial reminder.
 */
package billing;

import app.callback.ResultCallback;

import com.android.billingclient.api.BillingResult;

import net.dordaren.receivers.TrialReminderCallback;

public interface PurchasePresenter extends ActionListener {
    void checkPremium(ResultCallback<Boolean, BillingResult> resultCallback);

    void restorePurchases();

    void showTrialReminder(TrialReminderCallback trialReminderCallback);
}
