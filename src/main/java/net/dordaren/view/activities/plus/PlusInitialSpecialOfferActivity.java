/*
 * Shows a limited-time premium offer screen and counts down the time left on it. The view binding
 * is built by looking up each required child view in turn, and the notification extras record
 * which notification opened the screen. The views are then filled from the presenter's current
 * offer. The presenter is fetched from Injector on every call and supplies offer validity, offer
 * details and remaining time; this activity registers with it in onStart and unregisters in
 * onStop. Placeholder prices stay until showSkuDetails receives store prices for both products
 * from getProductTypes. A main-looper Handler, created in populateViews and shared by the
 * lifecycle methods, carries the one-second countdown ticks.
 */
package net.dordaren.view.activities.plus;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.android.billingclient.api.SkuDetails;
import com.google.gson.internal.ErrorLogger;
import com.google.android.material.card.MaterialCardView;

import layouts.LogoBinding;

import purchase.BaseActivity;
import purchase.CountdownTicker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.dordaren.data.entities.ProductType;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.RectangleButton;

import core.Injector;
import core.Preferences;

import bindings.PlusInitialSpecialOfferBinding;

import graphics.DrawableLoader;

import offers.OfferDetails;
import offers.SpecialOffer;

import utils.Analytics;
import utils.CountdownFormatter;
import utils.IconDrawables;
import utils.ThemeManager;

import presenters.SpecialOfferPresenter;

import tracking.ConnectionUtils;

import androidx.viewbinding.ViewBindings;

public class PlusInitialSpecialOfferActivity extends BaseActivity<PlusInitialSpecialOfferBinding> implements SpecialOfferPresenter.View {
    /**
     * Looked up from Injector on each call, so every method uses whatever instance Injector
     * returns at that moment.
     */
    public static SpecialOfferPresenter getPresenter() { return Injector.get(SpecialOfferPresenter.class); }

    /**
     * Offer shown on this screen. It is set in populateViews only when the presenter reports a
     * valid, non-null offer, and stays null otherwise.
     */
    public OfferDetails currentOffer;
    /**
     * Main-looper handler created in populateViews. It carries the delayed countdown ticks, and
     * each stop path clears every pending callback with removeCallbacksAndMessages(null).
     */
    public Handler handler;

    @Override
    public final PlusInitialSpecialOfferBinding createViewBinding() {
        // Inflated with no parent and attachToRoot false, so the returned root is not attached to
        // any view group here.
        View rootView = getLayoutInflater().inflate(net.dordaren.R.layout.activity_plus_initial_special_offer, null, false);
        // Id of the view that is checked next; reported if it is missing
        int missingId = net.dordaren.R.id.bottom_box;
        // The lookups run in a fixed order, and missingId is moved forward before each check. When
        // a lookup returns null, the exception at the end names exactly that view. Some views,
        // such as bottom_box, divider and layout_purchase, are only checked for presence and are
        // not passed to the binding.
        if ((FrameLayout) ViewBindings.findChildViewById(rootView, net.dordaren.R.id.bottom_box) != null) {
            missingId = net.dordaren.R.id.button_activate;
            RectangleButton purchaseButton = (RectangleButton) ViewBindings.findChildViewById(rootView, net.dordaren.R.id.button_activate);
            if (purchaseButton != null) {
                missingId = net.dordaren.R.id.card_purchase;
                MaterialCardView purchaseCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, net.dordaren.R.id.card_purchase);
                if (purchaseCard != null) {
                    missingId = net.dordaren.R.id.container_premium_items;
                    LinearLayout premiumItemsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, net.dordaren.R.id.container_premium_items);
                    if (premiumItemsContainer != null) {
                        missingId = net.dordaren.R.id.divider;
                        if (ViewBindings.findChildViewById(rootView, net.dordaren.R.id.divider) != null) {
                            missingId = net.dordaren.R.id.icon_close;
                            CircleButton closeButton = (CircleButton) ViewBindings.findChildViewById(rootView, net.dordaren.R.id.icon_close);
                            if (closeButton != null) {
                                missingId = net.dordaren.R.id.image;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, net.dordaren.R.id.image);
                                if (imageView != null) {
                                    missingId = net.dordaren.R.id.layout_logo;
                                    View logoView = ViewBindings.findChildViewById(rootView, net.dordaren.R.id.layout_logo);
                                    if (logoView != null) {
                                        // The included logo layout is bound into its own
                                        // LogoBinding, which gives access to its children such as
                                        // logoFont, tinted in populateViews.
                                        LogoBinding logoLayout = LogoBinding.bind(logoView);
                                        missingId = net.dordaren.R.id.layout_purchase;
                                        if ((LinearLayout) ViewBindings.findChildViewById(rootView, net.dordaren.R.id.layout_purchase) != null) {
                                            missingId = net.dordaren.R.id.layout_restore_purchases;
                                            RelativeLayout restorePurchasesLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                                                    net.dordaren.R.id.layout_restore_purchases);
                                            if (restorePurchasesLayout != null) {
                                                missingId = net.dordaren.R.id.overlay_layout;
                                                LinearLayout overlayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                                        net.dordaren.R.id.overlay_layout);
                                                if (overlayLayout != null) {
                                                    missingId = net.dordaren.R.id.overlay_progress;
                                                    if ((ProgressBar) ViewBindings.findChildViewById(rootView,
                                                            net.dordaren.R.id.overlay_progress) != null) {
                                                        missingId = net.dordaren.R.id.overlay_progress_text;
                                                        if ((TextView) ViewBindings.findChildViewById(rootView,
                                                                net.dordaren.R.id.overlay_progress_text) != null) {
                                                            missingId = net.dordaren.R.id.progress_restore_purchases;
                                                            if ((ProgressBar) ViewBindings.findChildViewById(rootView,
                                                                    net.dordaren.R.id.progress_restore_purchases) != null) {
                                                                // The root is cast to RelativeLayout here. A layout
                                                                // whose root is another type fails with
                                                                // ClassCastException instead of the missing-view
                                                                // error.
                                                                RelativeLayout root = (RelativeLayout) rootView;
                                                                missingId = net.dordaren.R.id.scroll_view;
                                                                if ((NestedScrollView) ViewBindings.findChildViewById(rootView,
                                                                        net.dordaren.R.id.scroll_view) != null) {
                                                                    missingId = net.dordaren.R.id.text_continue_with_free_version;
                                                                    TextView continueFreeText = (TextView) ViewBindings.findChildViewById(rootView,
                                                                            net.dordaren.R.id.text_continue_with_free_version);
                                                                    if (continueFreeText != null) {
                                                                        missingId = net.dordaren.R.id.text_offer_countdown;
                                                                        TextView countdownText = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                net.dordaren.R.id.text_offer_countdown);
                                                                        if (countdownText != null) {
                                                                            missingId = net.dordaren.R.id.text_offer_name;
                                                                            TextView offerNameText = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                    net.dordaren.R.id.text_offer_name);
                                                                            if (offerNameText != null) {
                                                                                missingId = net.dordaren.R.id.text_price;
                                                                                TextView priceText = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                        net.dordaren.R.id.text_price);
                                                                                if (priceText != null) {
                                                                                    missingId = net.dordaren.R.id.text_price_per_year;
                                                                                    TextView pricePerYearText = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                            net.dordaren.R.id.text_price_per_year);
                                                                                    if (pricePerYearText != null) {
                                                                                        missingId = net.dordaren.R.id.text_purchase_title;
                                                                                        if ((TextView) ViewBindings.findChildViewById(rootView,
                                                                                                net.dordaren.R.id.text_purchase_title) != null) {
                                                                                            missingId = net.dordaren.R.id.text_restore_purchases;
                                                                                            if ((TextView) ViewBindings.findChildViewById(rootView,
                                                                                                    net.dordaren.R.id.text_restore_purchases) != null) {
                                                                                                missingId = net.dordaren.R.id.text_terms_of_use;
                                                                                                TextView termsText = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                                        net.dordaren.R.id.text_terms_of_use);
                                                                                                if (termsText != null) {
                                                                                                    // Reached only when every lookup above found its
                                                                                                    // view.
                                                                                                    return new PlusInitialSpecialOfferBinding(root, purchaseButton, purchaseCard,
                                                                                                            premiumItemsContainer, closeButton, imageView, logoLayout,
                                                                                                            restorePurchasesLayout, overlayLayout, continueFreeText,
                                                                                                            countdownText, offerNameText, priceText, pricePerYearText,
                                                                                                            termsText);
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
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its resource name for the message; for example, a missing close button reports the name
        // of icon_close.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void readIntentExtras(Bundle extras) {
        // Opened from the initial notification. The offer code is read with -1 as the default, so
        // extras without a code pass -1 to fromCode.
        if (extras.getBoolean("IS_OFFER_OPENED_FROM_INITIAL_NOTIFICATION")) {
            // When fromCode returns null, nothing is stored or sent and only the log below is
            // written.
            SpecialOffer specialOffer = SpecialOffer.fromCode(extras.getInt("SPECIAL_OFFER_CODE", -1));

            if (specialOffer != null) {
                // Stores Boolean.TRUE under this offer's own preference key before sending the
                // notification event.
                Preferences.put(specialOffer.getPreferenceKey(), Boolean.TRUE);
                ConnectionUtils.sendEvent(specialOffer.events.initialNotificationEvent);

                // showOffer is called only when the presenter reports no offer shown yet, so
                // opening the screen again from the notification does not call it a second time.
                if (! getPresenter().isOfferShown()) {
                    getPresenter().showOffer(specialOffer);
                }
            } else {
                ErrorLogger.log("Special offer is null!");
            }
        }

        // Checked independently of the first flag, so extras carrying both flags send both
        // notification events for the same code.
        if (extras.getBoolean("IS_OFFER_OPENED_FROM_LAST_CHANCE_NOTIFICATION")) {
            SpecialOffer specialOffer = SpecialOffer.fromCode(extras.getInt("SPECIAL_OFFER_CODE", -1));
            if (specialOffer != null) {
                ConnectionUtils.sendEvent(specialOffer.events.lastChanceNotificationEvent);
            } else {
                ErrorLogger.log("Special offer is null!");
            }
        }
    }

    @Override
    public final String getScreenName() {
        return "PlusInitialSpecialOfferActivity";
    }

    @Override
    public final void populateViews() {
        Analytics.logScreen(this);

        // A false validity check and a null current offer both end in onBackPressed without
        // filling any view, and currentOffer and handler then stay unset.
        if (getPresenter().isOfferValid()) {
            OfferDetails currentOffer = getPresenter().getCurrentOffer();

            if (currentOffer != null) {
                this.currentOffer = currentOffer;

                // Send event and prepare ui
                if (getPresenter().getRemainingTime() < 0L) {
                    // A negative remaining time is the same case that refreshCountdownText shows
                    // as last chance, so the last-chance event is sent. Zero or more sends the
                    // initial event.
                    ConnectionUtils.sendEvent(this.currentOffer.getEvents().lastChanceEvent);
                } else {
                    ConnectionUtils.sendEvent(this.currentOffer.getEvents().initialEvent);
                }

                // prepare runs before the title and icon are read from the offer's display info.
                this.currentOffer.prepare();
                // Created here. onStart posts the countdown tick to this handler, so it relies on
                // populateViews having run before it.
                handler = new Handler(Looper.getMainLooper());

                binding.offerNameText.setText(this.currentOffer.getDisplayInfo().getTitle(this));

                // Set labels until we get prices from Play Store
                binding.priceText.setText(getString(net.dordaren.R.string.dummy_subscription_price));
                // Both price labels use the placeholder price string until showSkuDetails replaces
                // them with the store prices.
                binding.pricePerYearText.setText(getString(net.dordaren.R.string.subscription_button_description_subscribe, getString(net.dordaren.R.string.dummy_subscription_price)));

                ((ImageView) binding.logoLayout.logoFont).setImageDrawable(IconDrawables.getTinted(net.dordaren.R.drawable.logo_font, ThemeManager.getCurrentTheme().tintColor, this));
                // The offer's icon resource id is resolved through DrawableLoader, while the logo
                // above is tinted with the current theme's tint color.
                binding.imageView.setImageDrawable(DrawableLoader.getDrawable(this.currentOffer.getDisplayInfo().getIconResId(), this));
            } else {
                this.onBackPressed();
            }
        } else {
            this.onBackPressed();
        }
    }

    @Override
    public final List<ProductType> getProductTypes() {
        // These are the two keys showSkuDetails reads from its map. The offer product fills the
        // main price and the regular premium product fills the struck-through label.
        return Arrays.asList(ProductType.INAPP_PREMIUM, ProductType.INAPP_PREMIUM_INITIAL_OFFER);
    }

    @Override
    public final TextView getTermsTextView() {
        // This getter and the ones below return views from the binding built in createViewBinding.
        return binding.termsText;
    }

    @Override
    public final CircleButton getCloseButton() {
        return binding.closeButton;
    }

    @Override
    public final RelativeLayout getRestorePurchasesLayout() {
        return binding.restorePurchasesLayout;
    }

    @Override
    public final RectangleButton getPurchaseButton() {
        return binding.purchaseButton;
    }

    @Override
    public final TextView getContinueFreeText() {
        return binding.continueFreeText;
    }

    @Override
    public final LinearLayout getPremiumItemsContainer() {
        return binding.premiumItemsContainer;
    }

    @Override
    public final LinearLayout getPurchaseContainer() {
        return binding.purchaseContainer;
    }

    @Override
    public final View[] getBlockingViews() {
        return new View[]{ binding.blockingView };
    }

    @Override
    public final void setOverlayVisible(boolean isVisible) {
    }

    /**
     * The offer product type reported here is the same key that showSkuDetails reads the offer
     * price from.
     */
    @Override
    public final ProductType getOfferType() {
        return ProductType.INAPP_PREMIUM_INITIAL_OFFER;
    }

    @Override
    public final int getAccentColor() {
        // Returns a color resource id, not a resolved color value.
        return net.dordaren.R.color.plus_red;
    }

    @Override
    public final int getThemeColor() {
        // The theme's tintColor is also a resource id; PlusStatusActivity resolves the same field
        // with ColorUtils.getColor.
        return ThemeManager.getCurrentTheme().tintColor;
    }

    @Override
    public final void showSkuDetails(HashMap<ProductType, SkuDetails> skuDetailsMap) {
        // Both prices are needed. If either product is missing from the map, the placeholder
        // labels stay and the case is logged.
        SkuDetails offerSkuDetails = skuDetailsMap.get(ProductType.INAPP_PREMIUM_INITIAL_OFFER);
        SkuDetails plusSkuDetails = skuDetailsMap.get(ProductType.INAPP_PREMIUM);

        if (offerSkuDetails != null && plusSkuDetails != null) {
            String offerPrice = offerSkuDetails.getPrice();
            String plusPrice = plusSkuDetails.getPrice();

            binding.priceText.setText(offerPrice);
            // The regular price goes into the subscribe-description string. It is struck through
            // by OR-ing STRIKE_THRU_TEXT_FLAG onto the existing paint flags, so any other flags
            // stay set.
            binding.pricePerYearText.setText(getString(net.dordaren.R.string.subscription_button_description_subscribe, plusPrice));
            binding.pricePerYearText.setPaintFlags(binding.pricePerYearText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            ErrorLogger.log("Purchase item has null sku details. Should not happen!");
        }
    }

    /**
     * Picks the countdown text from the presenter's remaining time. A negative time shows the
     * last-chance text and clears the handler queue. A time below COMPACT_COUNTDOWN_LIMIT uses the
     * compact format, and anything larger uses the long format. When isAlive is false, only the
     * log is written.
     */
    public final void refreshCountdownText() {
        if (isAlive()) {
            long remainingTime = getPresenter().getRemainingTime();
            // plusManager comes from the base class. While Plus is active, the countdown text is
            // left as it is.
            if (!plusManager.isPlusActive()) {
                if (remainingTime < 0L) {
                    binding.countdownText.setText(net.dordaren.R.string.last_chance);
                    if (this.handler != null) {
                        // Clearing the queue drops any pending tick once the offer has reached its
                        // last-chance state.
                        this.handler.removeCallbacksAndMessages(null);
                    }
                } else if (remainingTime < SpecialOfferPresenter.COMPACT_COUNTDOWN_LIMIT) {
                    binding.countdownText.setText(CountdownFormatter.formatCompact(this, remainingTime, true));
                } else {
                    binding.countdownText.setText(CountdownFormatter.formatLong(this, remainingTime));
                }
            }
        } else {
            ErrorLogger.log("Refresh timer text is called, but activity is not alive. Should not happen!");
        }
    }

    @Override
    public final void stopCountdown() {
        // Pending ticks are dropped first, and then the text is refreshed once so it shows the
        // current state.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        refreshCountdownText();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Nothing is registered or scheduled when the activity is already finishing, for example
        // after populateViews called onBackPressed.
        if (!isFinishing()) {
            // Pairs with unregisterView in onStop, so the presenter holds this view only between
            // onStart and onStop.
            getPresenter().registerView(this);
            if (handler != null) {
                // Old callbacks are removed before a new tick is posted, so repeated start and
                // stop cycles do not stack up several tickers on the handler.
                handler.removeCallbacksAndMessages(null);
            }

            refreshCountdownText();
            // The text was refreshed just above, so the first tick comes one second after the
            // screen already shows the current countdown.
            handler.postDelayed(new CountdownTicker(this), 1000L);
        }
    }

    @Override
    public final void onStop() {
        // Unregisters before super.onStop, so the presenter stops calling this view as it leaves
        // the started state.
        getPresenter().unregisterView(this);
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Drops any pending tick before the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    @Override
    public final void onBillingClientReady() {
    }
}
