/*
 * Shows the offer version of the status screen, where a FastingInfoSource view model supplies data
 * for six presenters, each tied to one section of the inflated layout. updateUi pushes that data
 * on every resume and refresh. While resumed, the activity also listens to a ListenerRegistrar,
 * and its onUpdated callback replaces only the label in the offer section's header row, keeping
 * the rest of the last rendered state. handleIntentExtras uses statusViewModel, and onCreate
 * fetches both services before calling super.onCreate. Billing is tied to onStart and onStop, and
 * the view model to onResume, onPause and onDestroy.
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
import ui.binding.ProPromoBinding;
import ui.binding.ProgressTextBinding;
import ui.binding.ScreenHeaderBinding;
import ui.binding.SingleTextBinding;

import app.di2.Modules;

import anonymization.Refreshable;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

import app.callbacks.FastingInfoSource;
import app.callbacks.ListenerRegistrar;

import app.ui4.ActionButtonAdapter;
import app.ui4.CardStylePresenter;
import app.ui4.CompositePresenter;
import app.ui4.LoadingIndicatorHolder;
import app.ui4.PhotoListAdapter;
import app.ui4.PremiumFeaturesHolder;
import app.ui4.PurchaseFlowHandler;
import app.ui4.SourceSection;
import app.ui4.VersionHolder;

import app.listeners.ActionCallback2;
import app.listeners.ActivityCallbacks;
import app.listeners.NavigationListener;
import app.listeners.PinProtectedActivity;
import app.listeners.PlusCallbacks;
import app.listeners.StatusFreeOfferCallbacks;

public class StatusFreeOfferActivity extends PinProtectedActivity implements Refreshable, ListenerRegistrar.Listener {
    public static final int NO_RESULT_CODE = 0;
    public FastingInfoSource statusViewModel;
    public VersionHolder subscriptionPresenter;
    public ActionButtonAdapter overlayPresenter;
    public CardStylePresenter statusDecorator;
    public PremiumFeaturesHolder buttonPresenter;
    /**
     * Holds the last rendered State in its data field, which onUpdated reads and rebuilds.
     */
    public CompositePresenter offerPresenter;
    public PurchaseFlowHandler billingConnector;
    public LoadingIndicatorHolder promoPresenter;
    /**
     * Added as a listener in onResume and removed in onPause, so onUpdated is connected only while
     * the activity is resumed.
     */
    public ListenerRegistrar lifecycleTracker;
    /**
     * The only value kept here from the extras; the rest of the bundle goes to the view model.
     */
    public boolean showErrorToast;

    @Override
    public final void handleIntentExtras(Bundle extras) {
        // Dereferences statusViewModel, so a call made before the field is assigned would throw
        // NullPointerException.
        statusViewModel.restoreState(extras);
        showErrorToast = extras.getBoolean("PARAM_1", false);
    }

    @Override
    public final String getScreenName() {
        return "StatusFreeOfferActivity";
    }

    @Override
    public final int getStatusBarColorResId() {
        return R.color.white;
    }

    /**
     * Rebuilds the five data-bound sections from the view model and leaves the loading indicator
     * alone. It needs the presenters that onCreate creates.
     */
    public final void updateUi() {
        subscriptionPresenter.update(statusViewModel.createCircleInfo());
        statusDecorator.bind(statusViewModel.createHeaderInfo(this));
        buttonPresenter.bindFeatures(statusViewModel.createButtonInfo());
        offerPresenter.render(statusViewModel.createItemView(this));
        overlayPresenter.bindData(statusViewModel.createBuilder(this));
        String statusError = statusViewModel.getErrorMessage(this);
        if (statusError != null) {
            if (showErrorToast) {
                Toast.makeText(this, statusError, Toast.LENGTH_SHORT).show();
            }

            // Runs whether or not a toast was shown, so showErrorToast controls only whether the
            // error is displayed.
            statusViewModel.clearError();
        }

    }

    @Override
    public final void onUpdated() {
        // When data is null there is no rendered State to patch, so the callback does nothing and
        // the next updateUi renders a full State.
        CompositePresenter.State state = offerPresenter.data;
        if (state != null) {
            // The label is fetched fresh each time; every other value comes from the previous
            // State.
            String plusLabel = statusViewModel.getTitleFor(this);
            CompositePresenter presenter = offerPresenter;
            PhotoListAdapter.Row currentHeader = state.headerState;
            // Rebuild the header row with the fresh label, keeping its other values
            PhotoListAdapter.Row offerHeader = new PhotoListAdapter.Row(currentHeader.title, currentHeader.subtitle, plusLabel, currentHeader.icon);
            SourceSection.SourceModel sourceModel = state.chartState;
            presenter.render(new CompositePresenter.State(offerHeader, sourceModel, state.sliderState, state.iconState));
        }
    }

    @Override
    public final void onRefresh() {
        updateUi();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Fetched before super.onCreate, unlike in the other status activities, so the field is
        // already set for any handleIntentExtras call that uses it.
        statusViewModel = Modules.get(FastingInfoSource.class);
        lifecycleTracker = Modules.get(ListenerRegistrar.class);
        super.onCreate(savedInstanceState);
        ((ScreenHeaderBinding) binding).header.setBackClickListener(new NavigationListener(2, this));
        ((ScreenHeaderBinding) binding).header.setTitle(statusViewModel.getSubtitle(this));
        ((ScreenHeaderBinding) binding).sectionTwo.rootView.setBackgroundColor(statusViewModel.getOfferColor(this));
        subscriptionPresenter = new VersionHolder();
        subscriptionPresenter.attach(((ScreenHeaderBinding) binding).sectionFour);
        statusDecorator = new CardStylePresenter();
        statusDecorator.binding = ((ScreenHeaderBinding) binding).sectionFive;
        buttonPresenter = new PremiumFeaturesHolder();
        buttonPresenter.initViews(((ScreenHeaderBinding) binding).sectionThree);
        offerPresenter = new CompositePresenter(new StatusFreeOfferCallbacks(this), false);
        offerPresenter.onBind(((ScreenHeaderBinding) binding).sectionTwo);
        overlayPresenter = new ActionButtonAdapter(new ActionCallback2(3, this));
        overlayPresenter.bindView(((ScreenHeaderBinding) binding).sectionOne);
        billingConnector = new PurchaseFlowHandler(this, new ActivityCallbacks(2, this));
        promoPresenter = new LoadingIndicatorHolder();
        promoPresenter.initViews(((ScreenHeaderBinding) binding).sectionSix);
        promoPresenter.showWithDelay();
        // Registration with a listener happens once, here; onResume registers again with only the
        // activity after each onPause.
        statusViewModel.register(this, new PlusCallbacks(this));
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
        statusViewModel.unregister(this);
        // Removed together with the view-model unregistration, matching the add in onResume.
        lifecycleTracker.removeListener(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateUi();
        statusViewModel.register(this);
        // Added only after updateUi has rendered the offer section.
        lifecycleTracker.addListener(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the toast flag is saved here; the view-model state restored through restoreState is
        // not written.
        outState.putBoolean("PARAM_1", showErrorToast);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Billing follows the visible lifetime: registered in onStart and released in onStop.
        billingConnector.register();
    }

    @Override
    public final void onStop() {
        billingConnector.unregister();
        super.onStop();
    }

    @Override
    public final ViewBinding createBinding() {
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_status_free_offer, null, false);
        // Each ID goes into missingViewId before its lookup, so the exception names the first view
        // not found.
        int missingViewId = R.id.header;
        HeaderView header = (HeaderView) ViewBindings.findChildViewById(inflate, R.id.header);
        if (header != null) {
            missingViewId = R.id.layout_buy_button;
            View buyButtonView = ViewBindings.findChildViewById(inflate, R.id.layout_buy_button);
            if (buyButtonView != null) {
                ButtonDividerBinding buyButtonBinding = ButtonDividerBinding.bind(buyButtonView);
                missingViewId = R.id.layout_content;
                View proPromoView = ViewBindings.findChildViewById(inflate, R.id.layout_content);
                if (proPromoView != null) {
                    // Here layout_content is bound as ProPromoBinding, while the default status
                    // screen binds the same ID as SubscriptionScreenBinding, so the two layouts
                    // differ at this view.
                    ProPromoBinding proPromoBinding = ProPromoBinding.bind(proPromoView);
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
                                    return new ScreenHeaderBinding((RelativeLayout) inflate, header, buyButtonBinding, proPromoBinding, featuresBinding, headerBinding, maximizePotentialBinding, overlayBinding);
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
