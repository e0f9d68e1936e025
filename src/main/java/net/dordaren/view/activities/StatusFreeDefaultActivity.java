/*
 * Shows a status and purchase screen whose sections are filled from a FastingInfoProvider view
 * model through six presenters, each bound to one sub-binding of the inflated layout. onCreate
 * creates and attaches the presenters and then registers with the view model. onResume pulls fresh
 * data into the presenters through updateUi, and onRefresh repeats that on demand. The view model
 * is unregistered in onPause and destroyed in onDestroy, while the PurchaseFlowHandler is
 * registered in onStart and unregistered in onStop. planPeriod and showErrorToast arrive as extras
 * and are saved again under the same keys.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ui.binding.AppInfoBinding;
import ui.binding.ButtonDividerBinding;
import ui.binding.ContainerTitleBinding;
import ui.binding.MultiSectionBinding;
import ui.binding.ProgressTextBinding;
import ui.binding.SingleTextBinding;
import ui.binding.SubscriptionScreenBinding;

import app.di2.Modules;

import anonymization.Refreshable;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

import app.callbacks.CallbackAdapter2;
import app.callbacks.FastingInfoProvider;

import app.ui4.ActionButtonAdapter;
import app.ui4.CardStylePresenter;
import app.ui4.EntryDetailsItem;
import app.ui4.LoadingIndicatorHolder;
import app.ui4.PremiumFeaturesHolder;
import app.ui4.PurchaseFlowHandler;
import app.ui4.VersionHolder;

import app.listeners.DispatchingCallback;
import app.listeners.PinProtectedActivity;
import app.listeners.PlusStatusListener;
import app.listeners.ReminderCallbacks;
import app.listeners.StatusFreeDefaultListener;

public class StatusFreeDefaultActivity extends PinProtectedActivity implements Refreshable {
    public static final int NO_RESULT_CODE = 0;
    public FastingInfoProvider statusViewModel;
    public VersionHolder subscriptionPresenter;
    public ActionButtonAdapter overlayPresenter;
    public CardStylePresenter statusDecorator;
    public PremiumFeaturesHolder buttonPresenter;
    public PurchaseFlowHandler billingConnector;
    public LoadingIndicatorHolder promoPresenter;
    public EntryDetailsItem buyButtonPresenter;
    /**
     * A value of 0 means not set; onCreate replaces it with the view model's count.
     */
    public int planPeriod = 0;
    /**
     * When this is false, view-model errors are still cleared but never shown.
     */
    public boolean showErrorToast;

    @Override
    public final void handleIntentExtras(Bundle extras) {
        // The default of 0 makes onCreate fall back to the view model's count.
        planPeriod = extras.getInt("PARAM_1", 0);
        showErrorToast = extras.getBoolean("PARAM_2", false);
    }

    @Override
    public final String getScreenName() {
        return "StatusFreeDefaultActivity";
    }

    @Override
    public final int getStatusBarColorResId() {
        return R.color.white;
    }

    /**
     * Each call builds a fresh value from the view model and passes it to the presenter for the
     * matching section, so the screen reflects the current state after every call. It needs all
     * presenters created in onCreate, and onResume, its first caller, runs after that.
     */
    public final void updateUi() {
        subscriptionPresenter.update(statusViewModel.createCircleInfo());
        statusDecorator.bind(statusViewModel.createHeaderInfo(this));
        buttonPresenter.bindFeatures(statusViewModel.createButtonInfo());
        buyButtonPresenter.update(statusViewModel.createPage(this, planPeriod));
        overlayPresenter.bindData(statusViewModel.createAdapter(this));
        final String statusError = statusViewModel.getErrorMessage(this);
        if (statusError != null) {
            if (showErrorToast) {
                Toast.makeText(this, statusError, Toast.LENGTH_SHORT).show();
            }

            // Runs whether or not a toast was shown, so showErrorToast affects only whether the
            // error is displayed.
            statusViewModel.clearError();
        }

    }

    @Override
    public final void onRefresh() {
        // Redraws from the view model the same way onResume does, but does not register again.
        updateUi();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusViewModel = Modules.get(FastingInfoProvider.class);
        // If there is no PARAM_1 extra, the value is 0 and getCount() supplies the period; an
        // extra of 12 stays 12. This must come after the view model is fetched, because getCount
        // needs it.
        planPeriod = planPeriod == 0 ? statusViewModel.getCount() : planPeriod;
        ((MultiSectionBinding) binding).header.setBackClickListener(new DispatchingCallback(5, this));
        ((MultiSectionBinding) binding).header.setTitle(statusViewModel.getSubtitle(this));
        subscriptionPresenter = new VersionHolder();
        subscriptionPresenter.attach(((MultiSectionBinding) binding).sectionD);
        buttonPresenter = new PremiumFeaturesHolder();
        buttonPresenter.initViews(((MultiSectionBinding) binding).sectionC);
        // buyButtonPresenter is created before statusDecorator but bound after it; each presenter
        // only needs its section before updateUi first runs.
        buyButtonPresenter = new EntryDetailsItem(new StatusFreeDefaultListener(this), false);
        statusDecorator = new CardStylePresenter();
        // Unlike the other presenters, this one gets its section by direct field assignment
        // instead of through a bind method.
        statusDecorator.binding = ((MultiSectionBinding) binding).sectionE;
        buyButtonPresenter.bind(((MultiSectionBinding) binding).sectionB);
        overlayPresenter = new ActionButtonAdapter(new CallbackAdapter2(3, this));
        overlayPresenter.bindView(((MultiSectionBinding) binding).sectionA);
        billingConnector = new PurchaseFlowHandler(this, new ReminderCallbacks(this));
        promoPresenter = new LoadingIndicatorHolder();
        promoPresenter.initViews(((MultiSectionBinding) binding).sectionF);
        // The delayed show started here is paired with cancelPending in onDestroy.
        promoPresenter.showWithDelay();
        // The registration with a listener happens once, here; after each onPause unregisters,
        // onResume registers again with only the activity.
        statusViewModel.register(this, new PlusStatusListener(this));
    }

    @Override
    public final void onDestroy() {
        // Stops the delayed show started in onCreate before the view model is destroyed and before
        // super.onDestroy.
        promoPresenter.cancelPending();
        statusViewModel.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pairs with register in onResume, so after the first registration in onCreate the
        // activity is registered only from onResume to onPause.
        statusViewModel.unregister(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The UI is filled before registering again.
        updateUi();
        statusViewModel.register(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the resolved period, which is no longer 0 after onCreate, so a restored value
        // skips the getCount fallback.
        outState.putInt("PARAM_1", planPeriod);
        outState.putBoolean("PARAM_2", showErrorToast);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The billing connection follows the visible lifetime: registered in onStart and released
        // in onStop.
        billingConnector.register();
    }

    @Override
    public final void onStop() {
        billingConnector.unregister();
        super.onStop();
    }

    @Override
    public final ViewBinding createBinding() {
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_status_free_default, null, false);
        // Each ID goes into missingViewId before its lookup, so the exception names the first view
        // not found. A missing layout_content, for example, puts that resource name in the
        // message.
        int missingViewId = R.id.header;
        HeaderView header = (HeaderView) ViewBindings.findChildViewById(inflate, R.id.header);
        if (header != null) {
            missingViewId = R.id.layout_buy_button;
            View buyButtonView = ViewBindings.findChildViewById(inflate, R.id.layout_buy_button);
            if (buyButtonView != null) {
                // Each child layout is wrapped with its own binding class only after the view is
                // found, so bind never receives null here.
                ButtonDividerBinding buyButtonBinding = ButtonDividerBinding.bind(buyButtonView);
                missingViewId = R.id.layout_content;
                View contentView = ViewBindings.findChildViewById(inflate, R.id.layout_content);
                if (contentView != null) {
                    SubscriptionScreenBinding contentBinding = SubscriptionScreenBinding.bind(contentView);
                    missingViewId = R.id.layout_features;
                    View featuresView = ViewBindings.findChildViewById(inflate, R.id.layout_features);
                    if (featuresView != null) {
                        ContainerTitleBinding featuresBinding = ContainerTitleBinding.bind(featuresView);
                        missingViewId = R.id.layout_header;
                        View headerView = ViewBindings.findChildViewById(inflate, R.id.layout_header);
                        if (headerView != null) {
                            AppInfoBinding headerBinding = AppInfoBinding.bind(headerView);
                            missingViewId = R.id.layout_maximize_potential;
                            View maximizePotentialView = ViewBindings.findChildViewById(inflate, R.id.layout_maximize_potential);
                            if (maximizePotentialView != null) {
                                SingleTextBinding maximizePotentialBinding = SingleTextBinding.bind(maximizePotentialView);
                                missingViewId = R.id.layout_overlay;
                                View overlayView = ViewBindings.findChildViewById(inflate, R.id.layout_overlay);
                                if (overlayView != null) {
                                    ProgressTextBinding overlayBinding = ProgressTextBinding.bind(overlayView);
                                    // The root must be a RelativeLayout for this cast to succeed.
                                    return new MultiSectionBinding((RelativeLayout) inflate, header, buyButtonBinding, contentBinding, featuresBinding, headerBinding, maximizePotentialBinding, overlayBinding);
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = inflate.getResources().getResourceName(missingViewId);
        // Reached only when a lookup failed; the method never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
