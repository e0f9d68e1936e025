/*
 * Runs the purchase offer screen: three presenters are bound to the binding's first, second and
 * third sections, plus a button and an edge-to-edge window whose insets go to an InsetsListener.
 * Content comes from purchaseViewModel. showErrorMessage renders it into offerPresenter and
 * pricesPresenter and runs on every resume and refresh, while onUpdated re-renders with only the
 * header row's title changed. The view model is registered with an OfferListener in onCreate,
 * registered again on resume, unregistered on pause and destroyed with the activity.
 * billingController is registered between onStart and onStop, and screenTracker between onResume
 * and onPause.
 */
package net.dordaren.view.activities.purchases;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;
import ui.binding.ButtonDividerBinding;
import ui.binding.CircleButtonPanelBinding2;
import ui.binding.ProPromoBinding;
import ui.binding.ProgressTextBinding;

import app.compat.DisplayHelper;

import callbacks.InsetsListener;
import callbacks.OfferListener;
import callbacks.SectionCallbacks;

import com.google.gson.internal.PurchaseCalendarAndDialogCallbacks;

import app.listeners.PinProtectedActivity;
import common.TagActionClickListener;

import anonymization.Refreshable;

import app.di2.Modules;


import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.callbacks.ItemPresenterCallbacks;
import app.callbacks.ListenerRegistrar;
import app.callbacks.MultiActionHandler;

import net.dordaren.R;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.custom_views.CircleButton;

import app.ui4.ActionButtonAdapter;
import app.ui4.CompositePresenter;
import app.ui4.LoadingIndicatorHolder;
import app.ui4.PhotoListAdapter;
import app.ui4.PremiumListPresenter;
import app.ui4.ProgressButtonHolder;
import app.ui4.PurchaseFlowHandler;
import app.ui4.SourceSection;

public class PurchaseOfferActivity extends PinProtectedActivity<CircleButtonPanelBinding2>
        implements Refreshable, ListenerRegistrar.Listener {
    public static final int NONE = 0;

    public ItemPresenterCallbacks purchaseViewModel;
    public ListenerRegistrar screenTracker;
    public CompositePresenter offerPresenter;
    public PurchaseFlowHandler billingController;
    public ActionButtonAdapter pricesPresenter;
    public LoadingIndicatorHolder loadingPresenter;

    /**
     * A refresh re-reads all content from purchaseViewModel through showErrorMessage and toasts
     * any pending error.
     */
    @Override
    public final void onRefresh() {
        showErrorMessage();
    }

    @Override
    public final void onBackPressed() {
        // When this screen is the last one in its task, default back would leave the app, so it
        // finishes and opens MainActivity instead. Otherwise back behaves normally.
        if (isTaskRoot()) {
            finish();

            Intent mainActivityIntent = new Intent(this, MainActivity.class);
            startActivity(mainActivityIntent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void handleIntentExtras(Bundle savedInstanceState) {
        // Restoring state is left to the view model, so purchaseViewModel must already be set when
        // this runs.
        purchaseViewModel.restoreState(savedInstanceState);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Both lookups come before super.onCreate, so the fields are set before any superclass
        // step runs, including a call to handleIntentExtras, which reads purchaseViewModel.
        purchaseViewModel = Modules.get(ItemPresenterCallbacks.class);
        screenTracker = Modules.get(ListenerRegistrar.class);
        super.onCreate(savedInstanceState);

        // binding is read only after super.onCreate. The background color is whatever
        // getPositionFor returns.
        binding.root.setBackgroundColor(purchaseViewModel.getPositionFor(this));
        offerPresenter = new CompositePresenter(new SectionCallbacks(this), true);
        offerPresenter.onBind(binding.secondSection);
        billingController = new PurchaseFlowHandler(this, new PurchaseCalendarAndDialogCallbacks(4, this));
        pricesPresenter = new ActionButtonAdapter(new MultiActionHandler(7, this));
        pricesPresenter.bindView(binding.firstSection);
        loadingPresenter = new LoadingIndicatorHolder();
        loadingPresenter.initViews(binding.thirdSection);
        // showWithDelay is called before the view model gets its OfferListener. onDestroy calls
        // cancelPending on the same holder.
        loadingPresenter.showWithDelay();
        // This registration passes an OfferListener. onResume registers again without one, and
        // onPause unregisters.
        purchaseViewModel.register(this, new OfferListener(this));
        binding.button.setOnClickListener(new TagActionClickListener(3, this));

        Window window = getWindow();
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat statusBarController = new WindowInsetsControllerCompat(window, decorView);

        // The window draws behind the system bars with a transparent status bar, so the root's
        // InsetsListener below has to deal with the insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        window.setStatusBarColor(getColor(R.color.transparent));
        statusBarController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_DEFAULT);
        // Display cutout modes exist from API 28, so older versions skip this call.
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayHelper.setShortEdgesCutoutMode(window.getAttributes());
        }

        RelativeLayout root = binding.root;
        InsetsListener insetsListener = new InsetsListener(this);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
    }

    @Override
    public final void onDestroy() {
        loadingPresenter.cancelPending();
        purchaseViewModel.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Unregistering mirrors onResume, so both listeners are attached only while the activity
        // is resumed.
        purchaseViewModel.unregister(this);
        screenTracker.removeListener(this);

        super.onPause();
    }

    @Override
    public final void onResume() {
        // Content is re-rendered on every resume before registering, so each return to the screen
        // starts from fresh view model output.
        super.onResume();
        showErrorMessage();
        purchaseViewModel.register(this);
        screenTracker.addListener(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // billingController stays registered from onStart to onStop, a wider span than the
        // resume-to-pause one used for the view model.
        billingController.register();
    }

    @Override
    public final void onStop() {
        billingController.unregister();
        super.onStop();
    }

    /**
     * Renders the item view and the price builder from the view model, then shows any error
     * message as a short toast.
     */
    public final void showErrorMessage() {
        offerPresenter.render(purchaseViewModel.createItemView(this));
        pricesPresenter.bindData(purchaseViewModel.createBuilder(this));

        String errorMessage = purchaseViewModel.getErrorMessage(this);
        // A null message shows nothing. clearError after the toast keeps the same message from
        // showing again on the next resume or refresh.
        if (errorMessage != null) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
            purchaseViewModel.clearError();
        }
    }

    @Override
    public final void onUpdated() {
        // With no State in offerPresenter.data there is nothing to patch, so the update is
        // skipped.
        CompositePresenter.State presentationModel = offerPresenter.data;
        if (presentationModel != null) {
            CompositePresenter compositePresenter = offerPresenter;
            PhotoListAdapter.Row row = presentationModel.headerState;
            // Only the row's third value is replaced, with getTitleFor(this). Title, subtitle,
            // icon and the other three states are carried into a new State.
            PhotoListAdapter.Row newRow = new PhotoListAdapter.Row(row.title, row.subtitle, purchaseViewModel.getTitleFor(this), row.icon);
            SourceSection.SourceModel sourceModel = presentationModel.chartState;
            ProgressButtonHolder.ProgressButtonModel progressButtonModel = presentationModel.sliderState;
            PremiumListPresenter.PremiumState premiumState = presentationModel.iconState;
            compositePresenter.render(new CompositePresenter.State(newRow, sourceModel, progressButtonModel, premiumState));
        }
    }

    @Override
    public final CircleButtonPanelBinding2 createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_purchase_offer, null, false);
        // missingId is set to each lookup's id before that lookup, so the first null leaves the id
        // to report. For example, if icon_close and layout_buy_button are found but layout_content
        // is not, the exception names layout_content.
        int missingId = R.id.icon_close;
        CircleButton button = (CircleButton) ViewBindings.findChildViewById(view, R.id.icon_close);
        if (button != null) {
            missingId = R.id.layout_buy_button;
            View buyButtonView = ViewBindings.findChildViewById(view, R.id.layout_buy_button);
            if (buyButtonView != null) {
                ButtonDividerBinding buyButtonBinding = ButtonDividerBinding.bind(buyButtonView);
                missingId = R.id.layout_content;
                View contentView = ViewBindings.findChildViewById(view, R.id.layout_content);
                if (contentView != null) {
                    ProPromoBinding contentBinding = ProPromoBinding.bind(contentView);
                    missingId = R.id.layout_overlay;
                    View overlayView = ViewBindings.findChildViewById(view, R.id.layout_overlay);
                    if (overlayView != null) {
                        ProgressTextBinding overlayBinding = ProgressTextBinding.bind(overlayView);
                        return new CircleButtonPanelBinding2((RelativeLayout) view, button, buyButtonBinding,
                                contentBinding, overlayBinding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getScreenName() {
        return "PurchaseOfferActivity";
    }

    @Override
    public final int getStatusBarColorResId() {
        return R.color.white;
    }
}
