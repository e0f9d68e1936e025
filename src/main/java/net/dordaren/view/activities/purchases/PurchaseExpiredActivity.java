/*
 * Runs a purchase screen for a subscription whose state is held in an ExpiredPurchaseData.
 * handleIntentExtras reads it under the DATA key, which is also the key onSaveInstanceState
 * writes. onCreate builds a FormPresenter with four sections over the nested form layout and hides
 * their contents. It then wires the action buttons and loading indicator, registers with the
 * PurchaseExpiredCallbacks from Modules and asks that object to show the data. bindExpiration runs
 * on each resume and refresh and fills the sections, description, buttons and any pending error
 * from the callbacks object. Registration follows onResume and onPause, purchaseFlowHandler
 * follows onStart and onStop, and back is handed to the callbacks object.
 */
package net.dordaren.view.activities.purchases;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import anonymization.Refreshable;

import app.analytics.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import app.callbacks.PurchaseExpiredCallbacks;
import app.compat.DisplayHelper;
import app.di2.Modules;
import graphics.DrawableLoader;
import app.listeners.ActionClickListener3;
import app.listeners.MultiCallbackHandler;
import app.listeners.PinProtectedActivity;
import app.listeners.SettingsCallbacks;
import app.ui.binding.UtilsHelper;
import app.ui4.ActionButtonAdapter;
import app.ui4.BasePresenter;
import app.ui4.FormPresenter;
import app.ui4.LoadingIndicatorHolder;
import app.ui4.PremiumFeaturesHolder;
import app.ui4.ProgressButtonHolder;
import app.ui4.PurchaseExpiredCallback;
import app.ui4.PurchaseFlowHandler;
import app.ui4.SourceSection;
import app.ui4.ValueBinder;

import com.google.gson.internal.ClickAndFlowResultCallbacks;

import app.purchases.ExpiredCallback;
import app.purchases.ExpiredInsetsListener;
import app.purchases.FormBinder;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import k5.ViewCompatState;

import ui.binding.ButtonDividerBinding;
import ui.binding.CircleButtonPanelAltBinding;
import ui.binding.ContainerTitleBinding;
import ui.binding.FormBinding;
import ui.binding.ItemImageTextBinding;
import ui.binding.ProgressTextBinding;
import ui.binding.RestorePurchasesBinding;
import ui.binding.SubscriptionCardsBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;

/**
 * Purchase screen shown when a subscription has expired, is expiring soon or has been canceled.
 */
public class PurchaseExpiredActivity extends PinProtectedActivity implements Refreshable {
    public static final int DEFAULT_CODE = 0;
    /**
     * Obtained from Modules in onCreate. It supplies the form state, the button data, error
     * messages and back handling.
     */
    public PurchaseExpiredCallbacks callbacks;

    /**
     * Null when the DATA entry is absent. In that case onScreenReady reports the problem and
     * finishes, and getScreenName falls back to the n/a name.
     */
    public ExpiredPurchaseData data;

    /**
     * Assembled by hand in onCreate, which sets its binder, binding and sections A to D one by
     * one. bindExpiration reads each of them.
     */
    public FormPresenter formPresenter;
    public PurchaseFlowHandler purchaseFlowHandler;
    public ActionButtonAdapter actionAdapter;
    public LoadingIndicatorHolder loadingHolder;

    @Override
    public final void handleIntentExtras(Bundle bundle) {
        // getSerializable returns null when DATA is missing. The cast throws if the stored object
        // has another type.
        data = (ExpiredPurchaseData) bundle.getSerializable("DATA");
    }

    @Override
    public final void onScreenReady() {
        // A null data is reported as an error rather than thrown, and the screen then finishes.
        if (data == null) {
            ErrorReporter.report(new RuntimeException("Data is null. Should not happen!"));
            finish();
        }
    }

    @Override
    public final String getScreenName() {
        // Status 0, 1 and 2 map to the expired, expiring_soon and canceled suffixes. Any other
        // status, like null data, gives the n/a name. For example, status 2 yields
        // PurchaseExpiredActivity_canceled.
        if (data != null) {
            int switchKey = data.status;
            return
                    switchKey == 0 ? "PurchaseExpiredActivity_expired" :
                    1 == switchKey ? "PurchaseExpiredActivity_expiring_soon" :
                    2 == switchKey ? "PurchaseExpiredActivity_canceled" :
                    "PurchaseExpiredActivity_n/a";
        }

        return "PurchaseExpiredActivity_n/a";
    }

    /**
     * Refills the whole form from a fresh FormState that callbacks builds for data. It is called
     * from onResume and onRefresh, so each pass overwrites the previous values.
     */
    public final void bindExpiration() {
        FormPresenter formPresenter = this.formPresenter;
        FormPresenter.FormState presenter = callbacks.createPurchasePresenter(this, data);
        // The presenter receives the whole state first, and the sections are then bound one by one
        // below.
        formPresenter.setData(presenter);
        {
            BasePresenter stateA = formPresenter.sectionA;

            ValueBinder.ValueModel lineState = presenter.stateA;

            stateA.setData(lineState);
            // An EMPTY model hides section A. Any other model makes the title, value and icon
            // visible again, undoing the INVISIBLE state set in onCreate, and fills them from the
            // model, loading the icon by its resource id.
            if (!ValueBinder.ValueModel.EMPTY.equals(lineState)) {
                stateA.show();
                ((ItemImageTextBinding) stateA.binding).textTitle.setVisibility(View.VISIBLE);
                ((ItemImageTextBinding) stateA.binding).textTitle.setText(lineState.title);
                ((ItemImageTextBinding) stateA.binding).textValue.setVisibility(View.VISIBLE);
                ((ItemImageTextBinding) stateA.binding).textValue.setText(lineState.value);
                ((ItemImageTextBinding) stateA.binding).icon.setVisibility(View.VISIBLE);
                ((ItemImageTextBinding) stateA.binding).icon.setImageDrawable(DrawableLoader.getDrawable(lineState.iconRes, stateA.getContext()));
            } else {
                stateA.hide();
            }
        }
        // Sections B to D each take their own part of the state. B holds the yearly and monthly
        // cards, C sits on the activity section and D on the tag section.
        formPresenter.sectionB.bindSource(presenter.stateB);
        formPresenter.sectionC.bindModel(presenter.stateC);
        formPresenter.sectionD.bindFeatures(presenter.stateD);
        String str = presenter.title;
        // A null or empty title hides the description with GONE, so it takes no space. Any other
        // text makes it visible and shows it.
        if (!TextUtils.isEmpty(str)) {
            ((FormBinding) formPresenter.binding).description.setVisibility(View.VISIBLE);
            ((FormBinding) formPresenter.binding).description.setText(str);
        } else {
            ((FormBinding) formPresenter.binding).description.setVisibility(View.GONE);
        }

        // The action buttons are rebuilt from callbacks on every pass, just as the form is.
        actionAdapter.bindData(callbacks.createBuilder(this));

        String errorMessage = callbacks.getErrorMessage(this);
        // A pending error is shown once and then cleared, so the next refresh does not repeat the
        // same toast.
        if (errorMessage != null) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
            callbacks.clearError();
        }
    }

    @Override
    public final void onRefresh() {
        bindExpiration();
    }

    @Override
    public final void onBackPressed() {
        // Back never reaches super.onBackPressed here. Instead, data and a callback object go to
        // callbacks.handleProductDetails.
        callbacks.handleProductDetails(data, new com.google.android.gms.internal.measurement.b8_2(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to be set before the registration and showPurchaseExpired calls below.
        callbacks = Modules.get(PurchaseExpiredCallbacks.class);

        CircleButtonPanelAltBinding panelBinding = (CircleButtonPanelAltBinding) binding;
        FormBinder formBinder = new FormBinder(this);
        {
            // The presenter is stored in the field and given its binder and binding. Each section
            // then gets its binding from the matching part of formBinding.
            FormPresenter presenter = new FormPresenter();
            presenter.binder = formBinder;
            formPresenter = presenter;
            FormBinding formBinding = panelBinding.layoutFrame;
            presenter.binding = formBinding;
            {
                ValueBinder headerSection = new ValueBinder();
                presenter.sectionA = headerSection;
                ItemImageTextBinding headerBinding = formBinding.moodSection;
                headerSection.binding = headerBinding;
                // INVISIBLE keeps the header's space while its views are blank. bindExpiration
                // shows them when the model is not EMPTY.
                headerBinding.textTitle.setVisibility(View.INVISIBLE);
                headerBinding.textValue.setVisibility(View.INVISIBLE);
                headerBinding.icon.setVisibility(View.INVISIBLE);
            }
            SourceSection sourceSection = new SourceSection(new SettingsCallbacks(presenter));
            presenter.sectionB = sourceSection;
            SubscriptionCardsBinding cardsBinding = formBinding.pictureSection;
            sourceSection.binding = cardsBinding;
            // Both cards are reset and the card description is hidden until section B is bound.
            sourceSection.firstPart.resetViews(cardsBinding.yearlyCard);
            sourceSection.secondPart.resetViews(cardsBinding.monthlyCard);
            cardsBinding.descriptionText.setVisibility(View.INVISIBLE);

            presenter.sectionD = new PremiumFeaturesHolder();
            presenter.sectionD.initViews(formBinding.tagSection);
            // Section C's holder receives a PurchaseExpiredCallback built on the presenter.
            // Section D needs no callback.
            presenter.sectionC = new ProgressButtonHolder(new PurchaseExpiredCallback(presenter));
            presenter.sectionC.initViews(formBinding.activitySection);
            // The description starts as GONE, and bindExpiration shows it only for a non-empty
            // title.
            formBinding.description.setVisibility(View.GONE);
        }
        purchaseFlowHandler = new PurchaseFlowHandler(this, new ClickAndFlowResultCallbacks(5, this));
        actionAdapter = new ActionButtonAdapter(new MultiCallbackHandler(1, this));
        actionAdapter.bindView(panelBinding.layoutButtonDivider);
        loadingHolder = new LoadingIndicatorHolder();
        loadingHolder.initViews(panelBinding.layoutProgressText);
        // The loading indicator starts with a delay, and onDestroy cancels whatever is still
        // pending.
        loadingHolder.showWithDelay();
        // This two-argument register attaches an ExpiredCallback once. onResume later calls the
        // one-argument form, and onPause unregisters.
        callbacks.register(this, new ExpiredCallback(this));

        // The close button is a CircleButton found by createBinding under icon_close.
        panelBinding.button.setOnClickListener(new ActionClickListener3(3, this));

        Window window = getWindow();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        // Draws the content behind the transparent system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        window.setStatusBarColor(getColor(R.color.transparent));
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_DEFAULT);
        // Display cutout settings exist only from API 28 on, so older versions skip this call.
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayHelper.setShortEdgesCutoutMode(window.getAttributes());
        }
        RelativeLayout root = panelBinding.rootView;
        ExpiredInsetsListener listener = new ExpiredInsetsListener(this);
        WeakHashMap<View, ViewPropertyAnimatorCompat> animators = ViewCompatState.viewPropertyAnimatorMap;
        // The content is drawn under the system bars, so ExpiredInsetsListener receives the window
        // insets on the root view.
        ViewCompat.setOnApplyWindowInsetsListener(root, listener);

        // Runs last, once the presenter, adapter, loading indicator and registration are all in
        // place.
        callbacks.showPurchaseExpired(data);
    }

    // Looks up the layout's views, including the nested content and header, and reports the first missing one.
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_purchase_expired, null, false);
        // Three ids track progress at three levels. id covers views under the root, contentId
        // covers views under layout_content, and headerId covers views under layout_header. Each
        // throw resolves its name through the view whose subtree was searched, so the message
        // names the first missing view at the deepest level reached.
        int id = R.id.icon_close;
        CircleButton button = (CircleButton) UtilsHelper.findViewByIdRecursive(view, R.id.icon_close);
        // Leaving this block, whether by falling out of a failed check or by the break below, ends
        // at the last throw, which uses id.
        rootLookup: {
            if (button != null) {
                id = R.id.layout_buy_button;
                View buyButtonView = UtilsHelper.findViewByIdRecursive(view, R.id.layout_buy_button);
                if (buyButtonView != null) {
                    ButtonDividerBinding buyButton = ButtonDividerBinding.bind(buyButtonView);
                    id = R.id.layout_content;
                    View contentView = UtilsHelper.findViewByIdRecursive(view, R.id.layout_content);
                    if (contentView != null) {
                        int contentId = R.id.layout_cards;
                        View cardsView = UtilsHelper.findViewByIdRecursive(contentView, R.id.layout_cards);
                        // Leaving this block ends at the throw that uses contentId. For example,
                        // if the header views are all present but layout_terms is absent, the
                        // break leads there and the message names layout_terms.
                        contentLookup: {
                            if (cardsView != null) {
                                SubscriptionCardsBinding cards = SubscriptionCardsBinding.bind(cardsView);
                                contentId = R.id.layout_features;
                                View featuresView = UtilsHelper.findViewByIdRecursive(contentView, R.id.layout_features);
                                if (featuresView != null) {
                                    ContainerTitleBinding features = ContainerTitleBinding.bind(featuresView);
                                    contentId = R.id.layout_header;
                                    View headerView = UtilsHelper.findViewByIdRecursive(contentView, R.id.layout_header);
                                    if (headerView != null) {
                                        // These lookups search only inside headerView. If picture,
                                        // text_description or text_title is missing, control falls
                                        // to the throw that uses headerId.
                                        int headerId = R.id.picture;
                                        ImageView picture = (ImageView) UtilsHelper.findViewByIdRecursive(headerView, R.id.picture);
                                        if (picture != null) {
                                            headerId = R.id.text_description;
                                            TextView textDescription = (TextView) UtilsHelper.findViewByIdRecursive(headerView,
                                                    R.id.text_description);
                                            if (textDescription != null) {
                                                headerId = R.id.text_title;
                                                TextView textTitle = (TextView) UtilsHelper.findViewByIdRecursive(headerView, R.id.text_title);
                                                if (textTitle != null) {
                                                    ItemImageTextBinding header = new ItemImageTextBinding((LinearLayout) headerView,
                                                            picture, textDescription, textTitle);
                                                    contentId = R.id.layout_terms;
                                                    View termsView = UtilsHelper.findViewByIdRecursive(contentView, R.id.layout_terms);
                                                    if (termsView != null) {
                                                        RestorePurchasesBinding terms = RestorePurchasesBinding.bind(termsView);
                                                        contentId = R.id.text_expiration;
                                                        TextView textExpiration = (TextView) UtilsHelper.findViewByIdRecursive(contentView,
                                                                R.id.text_expiration);
                                                        if (textExpiration != null) {
                                                            FormBinding content = new FormBinding((LinearLayout) contentView, cards,
                                                                    features, header, terms, textExpiration);
                                                            // Only the overlay is left to find. If it is absent,
                                                            // break rootLookup makes the message name
                                                            // layout_overlay.
                                                            id = R.id.layout_overlay;
                                                            View overlayView = UtilsHelper.findViewByIdRecursive(view,
                                                                    R.id.layout_overlay);
                                                            if (overlayView != null) {
                                                                ProgressTextBinding overlay = ProgressTextBinding.bind(overlayView);
                                                                return new CircleButtonPanelAltBinding((RelativeLayout) view, button,
                                                                        buyButton, content, overlay);
                                                            }
                                                            break rootLookup;
                                                        }
                                                    }
                                                    break contentLookup;
                                                }
                                            }
                                        }
                                        String resourceName = headerView.getResources().getResourceName(headerId);
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(resourceName));
                                    }
                                }
                            }
                        }
                        String resourceName = contentView.getResources().getResourceName(contentId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getStatusBarColorResId() {
        return R.color.white;
    }

    @Override
    public final void onDestroy() {
        // Cancels the pending loading indicator, then destroys callbacks, before the base class
        // tears down.
        loadingHolder.cancelPending();
        callbacks.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Unregisters before the base pause runs, mirroring onResume.
        callbacks.unregister(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The form is rebuilt before registering, so current data is already on screen.
        bindExpiration();
        callbacks.register(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Written before super under the DATA key that handleIntentExtras reads. A null data is
        // stored as null.
        outState.putSerializable("DATA", data);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // purchaseFlowHandler stays registered only between onStart and onStop.
        purchaseFlowHandler.register();
    }

    @Override
    public final void onStop() {
        purchaseFlowHandler.unregister();
        super.onStop();
    }

    /**
     * Carried in the DATA entry. It is Serializable so it can be put in a Bundle, and its
     * LocalDate field is serializable as well. getScreenName reads status as 0 expired, 1 expiring
     * soon and 2 canceled. Both fields are final, set once by the constructor.
     */
    public static final class ExpiredPurchaseData implements Serializable {
        public final int status;
        public final LocalDate expirationDate;

        public ExpiredPurchaseData(int status, LocalDate expirationDate) {
            this.status = status;
            this.expirationDate = expirationDate;
        }
    }
}
