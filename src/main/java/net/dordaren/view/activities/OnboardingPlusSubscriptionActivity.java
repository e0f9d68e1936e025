/*
 * Runs the Plus subscription screen as an onboarding step. Close, back, continue, either skip, and
 * return from the thank-you screen each log their own event and then call finishOnboarding, which
 * starts the main screen and finishes this one. A user who is already premium is logged as an
 * error and sent straight on.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;

import net.dordaren.view.activities.plus.PlusSubscriptionActivity;
import net.dordaren.view.activities.plus.PlusThankYouActivity;

import utils.ConnectionUtils;

public class OnboardingPlusSubscriptionActivity extends PlusSubscriptionActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checked after super.onCreate so the inherited subscriptionViewModel is available;
        // onCreate does not return after finishOnboarding.
        if(subscriptionViewModel.isPremium()) {
            ConnectionUtils.logException(new RuntimeException("Premium user somehow ended up on Onboarding Plus screen. Should not happen!"));
            ConnectionUtils.logEvent("onboarding_plus_screen_skip_premium_err");
            finishOnboarding();
        }
    }

    /**
     * Left empty, so a loaded subscription triggers no extra action here.
     */
    @Override
    public final void onSubscriptionLoaded() { }

    @Override
    public final void onThankYouShown() {
        ConnectionUtils.logEvent("onboarding_plus_screen_thank_you");
        // Request code 100 links the thank-you screen's result to onActivityResult, which ends
        // onboarding whatever the result code.
        startActivityForResult(new Intent(this, PlusThankYouActivity.class), 100);
    }

    @Override
    public final void onCloseClicked() {
        ConnectionUtils.logEvent("onboarding_plus_screen_close_btn_clicked");
        finishOnboarding();
    }

    @Override
    public final boolean onSkipBillingClicked() {
        ConnectionUtils.logEvent("onboarding_plus_screen_skip_billing");
        finishOnboarding();
        return true;
    }

    @Override
    public final boolean onSkipInternetClicked() {
        ConnectionUtils.logEvent("onboarding_plus_screen_skip_internet");
        finishOnboarding();
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(100 == requestCode) {
            finishOnboarding();
        }
    }

    @Override
    public final void onBackPressed() {
        ConnectionUtils.logEvent("onboarding_plus_screen_back_pressed");
        finishOnboarding();
    }

    @Override
    public final void onContinueClicked() {
        ConnectionUtils.logEvent("onboarding_plus_screen_continue_clicked");
        finishOnboarding();
    }

    public final void finishOnboarding() {
        ConnectionUtils.logEvent("onboarding_plus_screen_finished");

        // The main screen is started before this screen finishes, and every exit path here ends in
        // this same pair of calls.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
