/*
 * Runs the onboarding version of the purchase screen. Each shown way out logs its own event and
 * ends in finishOnboarding: billing unavailable, no internet, close, continue, back, or a user who
 * is already subscribed. finishOnboarding logs a shared event, opens MainActivity with an offer
 * timestamp and finishes. The thank-you path instead starts PlusThankYouActivity through a result
 * launcher whose result goes to a MultiCallbackAdapter.
 */
package net.dordaren.view.activities.purchases;

import androidx.activity.result.contract.ActivityResultContracts;
import app.analytics.ErrorReporter;

import android.content.Intent;
import android.os.Bundle;

import billing.PremiumService;

import app.listeners.MultiCallbackAdapter;

import app.di2.Modules;

import androidx.activity.result.ActivityResultLauncher;

import java.util.concurrent.TimeUnit;

import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.plus.PlusThankYouActivity;

public class PurchaseOnboardingActivity extends PurchaseDefaultActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * 5000 ms added to the current time. At 1,000,000 ms now, MainActivity receives 1,005,000 in
     * TIMESTAMP_TO_ALLOW_OFFER_SCREEN.
     */
    public static final long OFFER_SUPPRESSION_MILLIS = TimeUnit.SECONDS.toMillis(5L);

    public ActivityResultLauncher thankYouLauncher;

    @Override
    public final void openPlusNotAvailable() {
        ErrorReporter.logEvent("onboarding_premium_screen_skip_billing");
        finishOnboarding();
    }

    @Override
    public final void openPlusConnectToTheInternet() {
        ErrorReporter.logEvent("onboarding_premium_screen_skip_internet");
        finishOnboarding();
    }

    @Override
    public final void onCloseClick() {
        ErrorReporter.logEvent("onboarding_premium_screen_close_btn_clic");
        finishOnboarding();
    }

    @Override
    public final void openPlusThankYou() {
        ErrorReporter.logEvent("onboarding_premium_screen_thank_you");
        // thankYouLauncher is assigned in onCreate, so this path needs onCreate to have run.
        this.thankYouLauncher.launch(new Intent(this, PlusThankYouActivity.class));
    }

    @Override
    public final void onContinueClick() {
        ErrorReporter.logEvent("onboarding_premium_screen_continue_click");
        finishOnboarding();
    }

    public final void finishOnboarding() {
        ErrorReporter.logEvent("onboarding_premium_screen_finished");

        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        mainActivityIntent.putExtra("TIMESTAMP_TO_ALLOW_OFFER_SCREEN", System.currentTimeMillis() + OFFER_SUPPRESSION_MILLIS);
        startActivity(mainActivityIntent);
        // finish follows startActivity, which drops this screen from the back stack once
        // MainActivity opens.
        finish();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so back also leads to MainActivity rather than to the
        // previous screen.
        ErrorReporter.logEvent("onboarding_premium_screen_back_pressed");
        finishOnboarding();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the activity is started.
        this.thankYouLauncher = registerForActivityResult(contract, new MultiCallbackAdapter(6, this));
        // A subscriber is reported and routed out at once, after the launcher is in place.
        if (Modules.get(PremiumService.class).isSubscribed()) {
            ErrorReporter.report(new RuntimeException("Premium user somehow ended up on Onboarding Plus screen. Should not happen!"));
            ErrorReporter.logEvent("onboarding_premium_screen_skip_prem_err");
            finishOnboarding();
        }
    }
}
