package plusbase;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.android.billingclient.api.BillingFlowParams;

import java.util.Collections;

import anonymization.Refreshable;
import app.analytics.ErrorReporter;
import app.callbacks.FastTimerView;
import app.listeners.PinProtectedActivity;
import app.ui4.PurchaseFlowHandler;
import bindings.PlusActivityLayoutBinding;
import net.dordaren.R;
import net.dordaren.view.activities.plus.PlusConnectToTheInternetActivity;
import net.dordaren.view.activities.plus.PlusNotAvailableActivity;
import net.dordaren.view.activities.plus.PlusThankYouActivity;

/**
 * Base of the plus subscription screens. It holds the shared frame (the header, the screen's own
 * content, the purchase block with the activate button, the restore link and the billing note, and
 * the bottom bar with the free-version link), sets up billing through the shared paywall
 * presenter, and starts the purchase. Subclasses supply the content, the colour and the texts, and
 * may take over the close, continue, skip and thank-you steps.
 */
public abstract class BaseActivity extends PinProtectedActivity<PlusActivityLayoutBinding> implements Refreshable {
    /**
     * The frame's binding; the same object as binding, held as a plain ViewBinding so that
     * subclasses with a content binding of their own can still reach it.
     */
    public ViewBinding layoutBinding;
    public SubscriptionViewModel subscriptionViewModel;
    public PurchaseFlowHandler purchaseFlowHandler;

    public FrameLayout contentLayout;
    public View progressView;
    public View skipView;
    public View bottomBar;

    /** The name sent with the screen's visit events. */
    public abstract String getAnalyticsName();

    /** The screen's colour (a colour resource): activate button, header and status bar. */
    public abstract int getThemeColor();

    /** Inflates the screen's own content into the frame's content area. */
    public abstract void inflateContent(FrameLayout parent);

    @Override
    public final String getScreenName() {
        return getAnalyticsName();
    }

    @Override
    public int getStatusBarColorResId() {
        return getThemeColor();
    }

    @Override
    public final PlusActivityLayoutBinding createBinding() {
        return PlusActivityLayoutBinding.bind(getLayoutInflater().inflate(R.layout.activity_plus_base, null, false));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutBinding = binding;
        subscriptionViewModel = new SubscriptionViewModel();
        purchaseFlowHandler = new PurchaseFlowHandler(this, this::onThankYouShown);

        View root = binding.getRoot();
        contentLayout = root.findViewById(R.id.layout_content);
        progressView = root.findViewById(R.id.progress);
        skipView = root.findViewById(R.id.text_skip);
        bottomBar = root.findViewById(R.id.bottom_box);

        inflateContent(contentLayout);

        binding.textActivate.setBackgroundColor(getColor(getThemeColor()));
        binding.textHeader.setTextColor(getColor(getThemeColor()));
        updateTexts();

        bottomBar.setVisibility(showsBottomBar() ? View.VISIBLE : View.GONE);
        if (!allowsSwipeBack()) {
            excludeBackGesture(root);
        }

        root.findViewById(R.id.icon_close).setOnClickListener(view -> onCloseClicked());
        root.findViewById(R.id.text_continue_with_free_version).setOnClickListener(view -> onContinueClicked());
        binding.textActivate.setOnClickListener(view -> onActivateClicked());
        binding.viewPurchaseExtra.setOnClickListener(view -> subscriptionViewModel.restorePurchases());

        onContentReady();
    }

    /**
     * Sets the frame's texts: the header and the activate button.
     */
    public void updateTexts() {
        binding.textHeader.setText(R.string.elevate_your_journey);
        binding.textActivate.setText(R.string.activate_plus);
    }

    /** Whether the bottom bar with the free-version link shows. */
    public boolean showsBottomBar() {
        return true;
    }

    /** Whether the system back swipe may close the screen; when not, the gesture is excluded. */
    public boolean allowsSwipeBack() {
        return true;
    }

    /**
     * The system back swipe starts at the screen's edges; excluding the whole root from gestures
     * (API 29 and above) leaves only the back button and the screen's own exits.
     */
    private void excludeBackGesture(View root) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            root.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                    view.setSystemGestureExclusionRects(Collections.singletonList(new Rect(0, 0, right - left, bottom - top))));
        }
    }

    /**
     * The content has been inflated and the frame set up: the content fades in.
     */
    public void onContentReady() {
        contentLayout.setAlpha(0f);
        contentLayout.animate().alpha(1f).setDuration(300L);
    }

    /**
     * Checks the connection and billing again and loads the plans. Runs on every resume, so a
     * screen left offline picks up once the user is back online.
     */
    public void onConnectionCheck() {
        progressView.setVisibility(View.VISIBLE);
        subscriptionViewModel.load(this, new FastTimerView.FastListener() {
            @Override
            public void onCancel() {
                showPurchaseState(null);
                onLoadCompleted();
            }

            @Override
            public void onConfirm() {
                showPurchaseState(getString(R.string.connect_to_the_internet));
                skipView.setOnClickListener(view -> {
                    if (!onSkipInternetClicked()) {
                        openResultScreen(PlusConnectToTheInternetActivity.class);
                    }
                });
            }

            @Override
            public void onInput(String message) {
                // A null message is not reported; the not-available notice shows either way.
                if (message != null) {
                    ErrorReporter.log(message);
                }
                showPurchaseState(getString(R.string.not_available));
                skipView.setOnClickListener(view -> {
                    if (!onSkipBillingClicked()) {
                        openResultScreen(PlusNotAvailableActivity.class);
                    }
                });
            }
        });
    }

    /**
     * Shows the purchase block once billing is ready (notice null), or the notice with its skip in
     * place of the activate button.
     */
    private void showPurchaseState(String notice) {
        progressView.setVisibility(View.GONE);
        int purchaseVisibility = notice == null ? View.VISIBLE : View.GONE;
        binding.textActivate.setVisibility(purchaseVisibility);
        binding.viewPurchaseExtra.setVisibility(purchaseVisibility);
        binding.viewPurchaseNote.setVisibility(purchaseVisibility);
        skipView.setVisibility(notice == null ? View.GONE : View.VISIBLE);
        if (notice != null) {
            ((android.widget.TextView) skipView).setText(notice);
        }
    }

    /**
     * Billing is ready and the plans are loaded: the activate button follows the free trial.
     */
    public void onLoadCompleted() {
        setFreeTrialState(subscriptionViewModel.isFreeTrialAvailable());
        onSubscriptionLoaded();
    }

    /**
     * The activate button offers the free trial when the plans have one.
     */
    public void setFreeTrialState(boolean isFreeTrialAvailable) {
        binding.textActivate.setText(isFreeTrialAvailable ? R.string.activate_free_trial : R.string.activate_plus);
    }

    /**
     * The plans are shown: logged with the screen's name.
     */
    public void onSubscriptionLoaded() {
        Bundle params = new Bundle();
        params.putString("name", getAnalyticsName());
        ErrorReporter.logEvent(params, "plus_screen_subscription_loaded");
    }

    /**
     * Starts the billing flow for the selected plan. A plan that cannot be bought yet is reported
     * and the user is told to try again.
     */
    public void onActivateClicked() {
        subscriptionViewModel.purchase(new FastTimerView.ResultListener() {
            @Override
            public void onError(String message) {
                ErrorReporter.log(message);
                Toast.makeText(BaseActivity.this, R.string.error_occurred_check_connectivity_and_try_again_later, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPurchase(BillingFlowParams params) {
                purchaseFlowHandler.purchase(params);
            }
        });
    }

    /**
     * The purchase went through or Plus became active: the thank-you screen replaces this one.
     */
    public void onThankYouShown() {
        openResultScreen(PlusThankYouActivity.class);
    }

    /** The close button leaves the screen as back does. */
    public void onCloseClicked() {
        onBackPressed();
    }

    /** The free-version link: the user goes on without buying, as with back. */
    public void onContinueClicked() {
        onBackPressed();
    }

    /**
     * The skip of the billing-unavailable notice; true when the screen handled it, otherwise the
     * not-available screen replaces this one.
     */
    public boolean onSkipBillingClicked() {
        return false;
    }

    /**
     * The skip of the offline notice; true when the screen handled it, otherwise the
     * connect-to-the-internet screen replaces this one.
     */
    public boolean onSkipInternetClicked() {
        return false;
    }

    private void openResultScreen(Class<?> screen) {
        finish();
        startActivity(new Intent(this, screen));
    }

    /**
     * A restore that found nothing or failed is shown once as a toast.
     */
    @Override
    public void onRefresh() {
        String errorMessage = subscriptionViewModel.paywall.getErrorMessage(this);
        if (errorMessage != null) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
            subscriptionViewModel.paywall.clearError();
        }
    }

    /**
     * Leaving the screen stops the paywall's updates to it.
     */
    public void onPauseCleanup() {
        subscriptionViewModel.paywall.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        subscriptionViewModel.paywall.register(this);
        onConnectionCheck();
    }

    @Override
    public void onPause() {
        onPauseCleanup();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        purchaseFlowHandler.register();
    }

    @Override
    public void onStop() {
        purchaseFlowHandler.unregister();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        subscriptionViewModel.destroy();
        super.onDestroy();
    }
}
