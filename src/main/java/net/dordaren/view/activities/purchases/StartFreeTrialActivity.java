/*
 * Runs the free trial explanation screen, laid out edge to edge. It shows a header picture and
 * text, three step cards built from the today, day_5 and day_7 strings, a title view and an action
 * button. onCreate fills the static text and starts purchaseViewModel's trial screen flow. Prices
 * load on every resume and refresh through a FreeTrialResultHandler, which shows or hides the
 * title and enables or disables the action button. finishTrialScreen, used by back, logs analytics
 * and opens either PlusThankYouActivity or MainActivity. The shouldNavigateNextOnError flag
 * survives recreation through the saved instance state.
 */
package net.dordaren.view.activities.purchases;

import androidx.viewbinding.ViewBindings;
import app.analytics.ErrorReporter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import billing.PremiumService;

import ui.binding.ActionPanelBinding;
import ui.binding.CardContainerBinding;
import ui.binding.IconTitleBinding;
import ui.binding.PictureBinding;
import ui.binding.PictureDescriptionBinding;
import ui.binding.ProgressTextBinding;

import app.compat.DisplayHelper;

import callbacks.EdgeInsetsListener;
import callbacks.TrialScreenCallback;

import com.google.gson.internal.ErrorLogger;

import app.listeners.AboutDebugNavClickListener;
import app.listeners.MultiActionListener4;
import app.listeners.NavigationClickListener2;
import app.listeners.PinProtectedActivity;

import anonymization.Refreshable;

import app.di2.Modules;


import java.util.concurrent.TimeUnit;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.callbacks.FastingScreen;
import app.callbacks.StartFreeTrialView;

import net.dordaren.R;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.plus.PlusThankYouActivity;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.RectangleButton;

import app.ui4.BasePresenter;
import app.ui4.IconTextPresenter;
import app.ui4.ImageOfferAdapter;
import app.ui4.LoadingIndicatorHolder;
import app.ui4.PurchaseFlowHandler;
import app.ui4.SectionHeaderBinder;
import app.ui4.SimpleAdapter;

import app.text.StringFormatter;

public class StartFreeTrialActivity extends PinProtectedActivity<ActionPanelBinding> implements Refreshable {

    /**
     * Offset added to the current time for MainActivity's TIMESTAMP_TO_ALLOW_OFFER_SCREEN extra.
     */
    public static final long OFFER_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(5L);

    /**
     * Price result handed to FreeTrialResultHandler. priceHtml stays null unless set. EMPTY is the
     * shared placeholder that the handler matches by identity, since no equals is defined.
     */
    public static final class PriceInfo {
        public static final PriceInfo EMPTY = new PriceInfo();

        public String priceHtml;

        public PriceInfo() {}

        // The argument is not used.
        public PriceInfo(int ignored) {}
    }

    /**
     * True unless a saved state says otherwise. It is read only by finishTrialScreen, and only to
     * decide whether a subscriber leaving as free gets logged.
     */
    public boolean shouldNavigateNextOnError = true;

    public StartFreeTrialView purchaseViewModel;
    public PremiumService subscriptionStatus;
    public FastingScreen priceProvider;
    public PurchaseFlowHandler billingController;
    public LoadingIndicatorHolder loadingPresenter;

    @Override
    public final void handleIntentExtras(Bundle savedInstanceState) {
        // Same key that onSaveInstanceState writes. A missing key keeps the default of true.
        this.shouldNavigateNextOnError = savedInstanceState.getBoolean("SHOULD_NAVIGATE_NEXT_WHEN_ERROR", true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Phones are locked to portrait. Tablets keep their default orientation.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // These lookups follow super.onCreate, so nothing the superclass runs may use these three
        // fields. handleIntentExtras uses none of them.
        this.purchaseViewModel = Modules.get(StartFreeTrialView.class);
        this.subscriptionStatus = Modules.get(PremiumService.class);
        this.priceProvider = Modules.get(FastingScreen.class);

        Window window = getWindow();
        // Both bars start white, with dark icons from the light-appearance flags. The status bar
        // color is set again to transparent further down, when the window goes edge to edge, while
        // the navigation bar stays white.
        window.setStatusBarColor(getColor(R.color.white));
        window.setNavigationBarColor(getColor(R.color.white));

        View decorView = window.getDecorView();
        WindowInsetsControllerCompat statusBarController = new WindowInsetsControllerCompat(window, decorView);
        statusBarController.setAppearanceLightNavigationBars(true);
        statusBarController.setAppearanceLightStatusBars(true);

        // The header binder is wired by hand: its binding and its header view's binding are
        // assigned directly. The picture's button, masks, title and description are hidden before
        // bind is called.
        SectionHeaderBinder sectionHeaderBinder = new SectionHeaderBinder();
        PictureDescriptionBinding pictureSection = binding.pictureSection;
        sectionHeaderBinder.binding = pictureSection;
        PictureBinding pictureBinding = pictureSection.picture;
        sectionHeaderBinder.headerView.binding = pictureBinding;
        pictureBinding.imageButton.setVisibility(View.INVISIBLE);
        pictureBinding.maskPrimary.setVisibility(View.INVISIBLE);
        pictureBinding.maskSec.setVisibility(View.INVISIBLE);
        pictureSection.title.setVisibility(View.INVISIBLE);
        pictureSection.description.setVisibility(View.INVISIBLE);
        // The image model takes priceProvider.getCount() and white as its color. The texts are the
        // start_free_trial title and the how_your_free_trial_works description.
        sectionHeaderBinder.bind(new SectionHeaderBinder.HeaderModel(new ImageOfferAdapter.ImageModel(priceProvider.getCount(), getColor(R.color.white)), getString(R.string.start_free_trial), getString(R.string.how_your_free_trial_works)));

        // simpleAdapter gets the notes card container as its binding. Below it is used only for
        // context and strings for the three cards.
        BasePresenter simpleAdapter = new SimpleAdapter();
        CardContainerBinding cardContainerBinding = binding.notesSection;
        simpleAdapter.binding = cardContainerBinding;
        IconTextPresenter iconTextPresenter = new IconTextPresenter();
        // Each card child is cast to IconTitleBinding and gets a fresh IconTextPresenter. The same
        // local variables are reused for all three cards.
        IconTitleBinding iconTextBinding = (IconTitleBinding) cardContainerBinding.firstChild;
        iconTextPresenter.onBind(iconTextBinding);

        // The first card's body joins two strings with one space.
        iconTextPresenter.render(new IconTextPresenter.IconTextData(
                R.drawable.ic_32_lock,
                simpleAdapter.getString(R.string.today),
                simpleAdapter.getString(R.string.enjoy_unlimited_access_to_all_features) + " " +
                        simpleAdapter.getString(R.string.find_out_if_dordaren_is_right_for_you)
        ));

        iconTextPresenter = new IconTextPresenter();
        iconTextBinding = (IconTitleBinding) cardContainerBinding.secondChild;
        iconTextPresenter.onBind(iconTextBinding);

        StringBuilder sb = new StringBuilder();
        // The card title is built in sb. appendFormatted receives string_with_colon, day_5 as its
        // argument and a single space, then trial_reminder is appended to the result.
        StringFormatter.appendFormatted(simpleAdapter.getContext(), R.string.string_with_colon, new Object[]{simpleAdapter.getString(R.string.day_5)}, sb, " ");
        String reminderTitle = sb.append(simpleAdapter.getString(R.string.trial_reminder)).toString();

        iconTextPresenter.render(new IconTextPresenter.IconTextData(
                R.drawable.ic_32_bell,
                reminderTitle,
                simpleAdapter.getString(R.string.we_will_send_you_notification) + " " +
                        simpleAdapter.getString(R.string.you_will_have_2_more_days_to_cancel_subscription)
        ));


        iconTextPresenter = new IconTextPresenter();
        iconTextBinding = (IconTitleBinding) cardContainerBinding.thirdChild;
        iconTextPresenter.onBind(iconTextBinding);
        sb = new StringBuilder();
        Object[] objArr = new Object[1];
        objArr[0] = simpleAdapter.getString(R.string.day_7);
        // Same title pattern as the second card, with day_7 and trial_ends.
        StringFormatter.appendFormatted(simpleAdapter.getContext(), R.string.string_with_colon, objArr, sb, " ");
        String endTitle = sb.append(simpleAdapter.getString(R.string.trial_ends)).toString();
        iconTextPresenter.render(new IconTextPresenter.IconTextData(R.drawable.ic_32_star, endTitle, simpleAdapter.getString(R.string.trial_expiration_description)));

        this.billingController = new PurchaseFlowHandler(this, new MultiActionListener4(6, this));

        this.loadingPresenter = new LoadingIndicatorHolder();
        loadingPresenter.initViews(binding.statsSection);
        // The button starts enabled. FreeTrialResultHandler disables it when prices come back as
        // PriceInfo.EMPTY and enables it again for any other result.
        binding.actionButton.setOnClickListener(new NavigationClickListener2(4, this));
        binding.actionButton.setEnabled(true);
        binding.circleButton.setOnClickListener(new AboutDebugNavClickListener(4, this));

        // The loading indicator is started before the trial flow begins. onDestroy calls
        // cancelPending on it.
        loadingPresenter.showWithDelay();
        purchaseViewModel.showTrialScreen(this, new TrialScreenCallback(this));

        Window window2 = getWindow();
        View decorView2 = window2.getDecorView();
        WindowInsetsControllerCompat statusBarController2 = new WindowInsetsControllerCompat(window2, decorView2);

        // Edge-to-edge drawing with a transparent status bar. With this behavior, hidden system
        // bars reappear only briefly when swiped in.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        window2.setStatusBarColor(getColor(R.color.transparent));
        statusBarController2.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // Display cutout modes exist only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayHelper.setShortEdgesCutoutMode(window2.getAttributes());
        }

        RelativeLayout root = binding.rootView;
        EdgeInsetsListener edgeInsetsListener = new EdgeInsetsListener(this);
        ViewCompat.setOnApplyWindowInsetsListener(root, edgeInsetsListener);
        // The shown event is logged only after every step above completes without throwing.
        ErrorReporter.logEvent("start_free_trial_screen_shown");
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that handleIntentExtras reads, so the flag survives recreation.
        outState.putBoolean("SHOULD_NAVIGATE_NEXT_WHEN_ERROR", shouldNavigateNextOnError);
    }

    @Override
    public final void onDestroy() {
        this.loadingPresenter.cancelPending();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Prices reload on each resume with a new handler, before the view model is registered.
        // onPause unregisters it.
        this.purchaseViewModel.loadTrialPrices(this, new FreeTrialResultHandler(this));
        this.purchaseViewModel.register(this);
    }

    @Override
    public final void onPause() {
        this.purchaseViewModel.unregister(this);
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // billingController is registered only between onStart and onStop.
        this.billingController.register();
    }

    @Override
    public final void onStop() {
        this.billingController.unregister();
        super.onStop();
    }

    @Override
    public final void onRefresh() {
        // A refresh reloads prices only. Unlike onResume, it does not register again.
        this.purchaseViewModel.loadTrialPrices(this, new FreeTrialResultHandler(this));
    }

    @Override
    public final void onBackPressed() {
        // super is not called. Back always ends the screen as unsuccessful, which opens
        // MainActivity.
        finishTrialScreen("start_free_trial_screen_back", false);
    }


    /**
     * Logs the caller's event, then two shared finish events, the second with name set to
     * subscription. It finishes before starting the next screen, which still launches. With
     * isSuccessful true it opens PlusThankYouActivity with the notification-dialog extra and stops
     * there. With false it opens MainActivity with an offer timestamp and checks subscription
     * status.
     */
    public final void finishTrialScreen(String event, boolean isSuccessful) {

        ErrorReporter.logEvent(event);
        ErrorReporter.logEvent("onboarding_premium_screen_finished");
        Bundle bundle = new Bundle();
        bundle.putString("name", "subscription");
        ErrorReporter.logEvent(bundle, "onboarding_screen_finished");
        finish();

        if (isSuccessful) {
            Intent plusThankYouIntent = new Intent(this, PlusThankYouActivity.class);
            plusThankYouIntent.putExtra("SHOULD_CHECK_START_FREE_TRIAL_NOTIFICATION_DIALOG", true);
            startActivity(plusThankYouIntent);
            return;
        }

        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        // For example, at 2,000,000 ms now the extra is 2,005,000.
        mainActivityIntent.putExtra("TIMESTAMP_TO_ALLOW_OFFER_SCREEN", System.currentTimeMillis() + OFFER_DELAY_MILLIS);
        startActivity(mainActivityIntent);
        // A subscriber leaving this way is logged as an error only while shouldNavigateNextOnError
        // is true, and logs nothing when it is false. A non-subscriber gets the free-user event.
        if (subscriptionStatus.isSubscribed()) {
            if (shouldNavigateNextOnError) {
                ErrorLogger.log("User is pro, but finishing as free. Should not happen!");
            }
        } else {
            ErrorReporter.logEvent("onboarding_screen_finished_as_free_user");
        }
    }


    @Override
    public final ActionPanelBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_start_free_trial, null, false);
        // missingId names the next lookup against the root view. A failure anywhere in that chain,
        // including text_prices through break bindingFailed, is thrown after the labeled block
        // with that id.
        int missingId = R.id.button;
        RectangleButton button = (RectangleButton) ViewBindings.findChildViewById(view, R.id.button);
        bindingFailed: {
            if (button != null) {
                missingId = R.id.button_box;
                FrameLayout buttonBox = (FrameLayout) ViewBindings.findChildViewById(view, R.id.button_box);
                if (buttonBox != null) {
                    missingId = R.id.button_cross;
                    CircleButton buttonCross = (CircleButton) ViewBindings.findChildViewById(view, R.id.button_cross);
                    if (buttonCross != null) {
                        missingId = R.id.gradient_bottom_1;
                        // The two gradient views only have to exist; they are not kept in the
                        // binding.
                        if (ViewBindings.findChildViewById(view, R.id.gradient_bottom_1) != null) {
                            missingId = R.id.gradient_bottom_2;
                            if (ViewBindings.findChildViewById(view, R.id.gradient_bottom_2) != null) {
                                missingId = R.id.layout_cross;
                                RelativeLayout crossLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_cross);
                                if (crossLayout != null) {
                                    missingId = R.id.layout_header;
                                    View headerView = ViewBindings.findChildViewById(view, R.id.layout_header);
                                    if (headerView != null) {
                                        PictureDescriptionBinding headerBinding = PictureDescriptionBinding.bind(headerView);
                                        missingId = R.id.layout_overlay;
                                        View overlayView = ViewBindings.findChildViewById(view, R.id.layout_overlay);
                                        if (overlayView != null) {
                                            ProgressTextBinding overlayBinding = ProgressTextBinding.bind(overlayView);
                                            missingId = R.id.layout_steps;
                                            View stepsView = ViewBindings.findChildViewById(view, R.id.layout_steps);
                                            if (stepsView != null) {
                                                // Lookups inside layout_steps use missingStepId and
                                                // throw with stepsView's resources. For example, if
                                                // item_1 and item_2 exist but item_3 does not, the
                                                // message names item_3.
                                                int missingStepId = R.id.item_1;
                                                View firstItemView = ViewBindings.findChildViewById(stepsView, R.id.item_1);
                                                if (firstItemView != null) {
                                                    IconTitleBinding firstItem = IconTitleBinding.bind(firstItemView);
                                                    View secondItemView = ViewBindings.findChildViewById(stepsView, R.id.item_2);
                                                    if (secondItemView != null) {
                                                        IconTitleBinding secondItem = IconTitleBinding.bind(secondItemView);
                                                        View thirdItemView = ViewBindings.findChildViewById(stepsView, R.id.item_3);
                                                        if (thirdItemView != null) {
                                                            IconTitleBinding thirdItem = IconTitleBinding.bind(thirdItemView);
                                                            // layout_content inside the steps view must exist
                                                            // but is not passed to CardContainerBinding.
                                                            if ((LinearLayout) ViewBindings.findChildViewById(stepsView, R.id.layout_content) != null) {
                                                                CardContainerBinding stepsBinding = new CardContainerBinding(
                                                                        (RelativeLayout) stepsView, firstItem, secondItem, thirdItem);
                                                                missingId = R.id.text_prices;
                                                                TextView pricesText = (TextView) ViewBindings.findChildViewById(view, R.id.text_prices);
                                                                if (pricesText != null) {
                                                                    return new ActionPanelBinding((RelativeLayout) view, button,
                                                                            buttonBox, buttonCross, crossLayout, headerBinding,
                                                                            overlayBinding, stepsBinding, pricesText);
                                                                }
                                                                // Reached only when text_prices is missing.
                                                                // missingId already holds text_prices for the throw
                                                                // below.
                                                                break bindingFailed;
                                                            }
                                                            missingStepId = R.id.layout_content;
                                                        } else {
                                                            missingStepId = R.id.item_3;
                                                        }
                                                    } else {
                                                        missingStepId = R.id.item_2;
                                                    }
                                                }
                                                String resourceName = stepsView.getResources().getResourceName(missingStepId);
                                                throw new NullPointerException("Missing required view with ID: "
                                                        .concat(resourceName));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getScreenName() {
        return "StartFreeTrialActivity";
    }
}
