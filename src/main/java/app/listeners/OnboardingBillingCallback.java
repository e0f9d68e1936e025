/*
 * Ends onboarding once a billing query answers. Both paths open the onboarding purchase screen,
 * clear every pending callback and message on the activity's handler, and finish the activity.
 */
package app.listeners;

import app.callback.ResultCallback;
import app.util2.ScreenNavigator;
import com.android.billingclient.api.BillingResult;
import net.dordaren.view.activities.OnboardingActivity;

public final class OnboardingBillingCallback implements ResultCallback {
    public final OnboardingActivity activity;

    public OnboardingBillingCallback(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    @Override
    public final void onError(Object error) {
        BillingResult result = (BillingResult) error;
        OnboardingActivity activity = this.activity;
        // An error opens the purchase screen with false; the BillingResult itself is not read.
        ScreenNavigator.openOnboardingPurchase(activity, false);
        activity.handler.removeCallbacksAndMessages(null);
        activity.finish();
    }

    @Override
    public final void onSuccess(Object success) {
        Boolean result = (Boolean) success;
        // Only Boolean.TRUE gives true; false and null both give false.
        boolean hasRated = Boolean.TRUE.equals(result);
        OnboardingActivity activity = this.activity;
        ScreenNavigator.openOnboardingPurchase(activity, hasRated);
        activity.handler.removeCallbacksAndMessages(null);
        activity.finish();
    }
}
