package purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.di2.Modules;
import app.listeners.PinProtectedActivity;
import app.ui4.PurchaseFlowHandler;
import app.util2.BillingUtils;
import app.util2.LinkOpener;
import app.util2.NetworkUtil;
import billing.BillingConnector;
import billing.PremiumRestorer;
import billing.SkuDetailsQuerier;
import core.Injector;
import features.FeatureIds;
import items.FeatureItemBinding;
import net.dordaren.R;
import net.dordaren.data.entities.ProductType;
import net.dordaren.data.entities.PurchaseCard;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.plus.PlusThankYouActivity;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.RectangleButton;
import premium.PlusManager;
import utils.IconDrawables;

/**
 * Base of the offer purchase screens. It creates the screen's binding, lets the screen read its
 * extras and fill its views, lists the Plus features, loads the prices of the screen's products
 * from the store and hands them to the screen, and runs the purchase of the offered product, the
 * restore, the terms link and the exits. While prices load, the overlay shows and the blocking
 * views are disabled.
 */
public abstract class BaseActivity<B extends ViewBinding> extends PinProtectedActivity<B> {
    /** How many Plus features the screen lists. */
    public static final int FEATURE_COUNT = 6;

    public PlusManager plusManager;
    public PurchaseFlowHandler purchaseFlowHandler;
    /** The prices loaded for the screen's products; empty until the store answers. */
    public final HashMap<ProductType, SkuDetails> skuDetailsMap = new HashMap<>();

    public abstract B createViewBinding();

    /** Reads the extras the screen was opened with. */
    public abstract void readIntentExtras(Bundle extras);

    /** Fills the screen's own views; may close the screen when there is nothing to show. */
    public abstract void populateViews();

    /** The products whose prices the screen shows. */
    public abstract List<ProductType> getProductTypes();

    /** The product the purchase button buys. */
    public abstract ProductType getOfferType();

    public abstract TextView getTermsTextView();

    public abstract CircleButton getCloseButton();

    public abstract RelativeLayout getRestorePurchasesLayout();

    public abstract RectangleButton getPurchaseButton();

    public abstract TextView getContinueFreeText();

    public abstract LinearLayout getPremiumItemsContainer();

    public abstract LinearLayout getPurchaseContainer();

    /** The views disabled while prices load. */
    public abstract View[] getBlockingViews();

    /** Shows or hides the screen's loading overlay. */
    public abstract void setOverlayVisible(boolean isVisible);

    /** The colour (resource) of the purchase button. */
    public abstract int getAccentColor();

    /** The colour (resource) of the screen's icons. */
    public abstract int getThemeColor();

    /** The store answered with the prices of the screen's products. */
    public abstract void showSkuDetails(HashMap<ProductType, SkuDetails> skuDetailsMap);

    /** The store connection is set up and subscriptions are supported. */
    public abstract void onBillingClientReady();

    @Override
    public final B createBinding() {
        return createViewBinding();
    }

    @Override
    public final void handleIntentExtras(Bundle bundle) {
        readIntentExtras(bundle);
    }

    /**
     * True while the screen is neither finishing nor destroyed, so its views may still change.
     */
    public final boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        plusManager = Injector.get(PlusManager.class);
        purchaseFlowHandler = new PurchaseFlowHandler(this, this::openThankYou);

        populateViews();
        if (isFinishing()) {
            return;
        }

        getCloseButton().setOnClickListener(view -> onBackPressed());
        getContinueFreeText().setOnClickListener(view -> onBackPressed());
        getRestorePurchasesLayout().setOnClickListener(view -> restorePurchases());
        getTermsTextView().setOnClickListener(view -> LinkOpener.openLink(1, this));
        getPurchaseButton().setColorRes(getAccentColor());
        getPurchaseButton().setOnClickListener(view -> purchaseOffer());
        addPremiumItems();
        loadSkuDetails();
    }

    /**
     * Lists the Plus features, each with a tick in the screen's colour.
     */
    private void addPremiumItems() {
        LayoutInflater layoutInflater = getLayoutInflater();
        for (int featureId : FeatureIds.getAll(FEATURE_COUNT)) {
            FeatureItemBinding featureBinding = FeatureItemBinding.inflate(layoutInflater, getPremiumItemsContainer());
            featureBinding.icon.setImageDrawable(IconDrawables.getTinted(R.drawable.ic_menu_tick, getThemeColor(), this));
            featureBinding.text.setText(FeatureIds.getTitle(featureId));
            featureBinding.text.setTextColor(getColor(R.color.foreground_element));
        }
    }

    private void setLoading(boolean isLoading) {
        setOverlayVisible(isLoading);
        for (View view : getBlockingViews()) {
            view.setEnabled(!isLoading);
        }
    }

    /**
     * Checks billing and the connection, then asks the store for the prices of the screen's
     * products. Without billing or a connection no prices come and the purchase cannot start.
     */
    public final void loadSkuDetails() {
        setLoading(true);
        if (!BillingUtils.isBillingServiceAvailable(this) || !NetworkUtil.isNetworkConnected(this)) {
            setLoading(false);
            return;
        }
        Modules.get(BillingConnector.class).checkSubscriptionsSupported(new ResultCallback<Boolean, BillingResult>() {
            @Override
            public void onError(BillingResult billingResult) {
                onBillingError(billingResult);
            }

            @Override
            public void onSuccess(Boolean subscriptionsSupported) {
                runOnUiThread(() -> {
                    if (!isAlive()) {
                        return;
                    }
                    if (!Boolean.TRUE.equals(subscriptionsSupported)) {
                        ErrorReporter.log("Subscriptions are not possible.");
                        setLoading(false);
                        return;
                    }
                    onBillingClientReady();
                    querySkuDetails();
                });
            }
        });
    }

    /** A billing call failed: the message is logged and the screen stops loading. */
    private void onBillingError(BillingResult billingResult) {
        runOnUiThread(() -> {
            ErrorReporter.log(billingResult.getDebugMessage());
            setLoading(false);
        });
    }

    private void querySkuDetails() {
        List<PurchaseCard> cards = new ArrayList<>();
        for (ProductType productType : getProductTypes()) {
            cards.add(productType.card);
        }
        Modules.get(SkuDetailsQuerier.class).querySkuDetails(cards, new ResultCallback<List<SkuDetails>, BillingResult>() {
            @Override
            public void onError(BillingResult billingResult) {
                onBillingError(billingResult);
            }

            @Override
            public void onSuccess(List<SkuDetails> skuDetailsList) {
                runOnUiThread(() -> {
                    if (!isAlive()) {
                        return;
                    }
                    skuDetailsMap.clear();
                    for (ProductType productType : getProductTypes()) {
                        for (SkuDetails skuDetails : skuDetailsList) {
                            if (productType.card.sku.equals(skuDetails.getSku())) {
                                skuDetailsMap.put(productType, skuDetails);
                            }
                        }
                    }
                    setLoading(false);
                    showSkuDetails(skuDetailsMap);
                });
            }
        });
    }

    /**
     * Starts the billing flow for the offered product. Without its price from the store nothing
     * can be bought, and the user is told to try again later.
     */
    public final void purchaseOffer() {
        SkuDetails skuDetails = skuDetailsMap.get(getOfferType());
        if (skuDetails == null) {
            Toast.makeText(this, R.string.error_occurred_check_connectivity_and_try_again_later, Toast.LENGTH_LONG).show();
            return;
        }
        purchaseFlowHandler.purchase(BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    /**
     * Restores earlier purchases; a failure or nothing to restore is shown as a toast.
     */
    public final void restorePurchases() {
        Modules.get(PremiumRestorer.class).restorePurchases(true, new ResultCallback<Boolean, BillingResult>() {
            @Override
            public void onError(BillingResult billingResult) {
                runOnUiThread(() -> Toast.makeText(BaseActivity.this, R.string.error_occurred_check_connectivity_and_try_again_later, Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onSuccess(Boolean restored) {
                if (!Boolean.TRUE.equals(restored)) {
                    runOnUiThread(() -> Toast.makeText(BaseActivity.this, R.string.purchase_nothing_to_restore_title, Toast.LENGTH_SHORT).show());
                }
            }
        });
    }

    /**
     * The purchase went through or Plus became active: the thank-you screen replaces this one.
     */
    public void openThankYou() {
        finish();
        startActivity(new Intent(this, PlusThankYouActivity.class));
    }

    /**
     * Opened from a notification this screen is the task's root; back then goes to the main
     * screen instead of leaving the app.
     */
    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
        } else {
            super.onBackPressed();
        }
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
}
