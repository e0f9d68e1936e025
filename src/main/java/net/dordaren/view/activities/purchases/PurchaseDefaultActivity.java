/*
 * Runs a purchase screen whose content and buttons are drawn from a FastingScreen obtained from
 * Modules. onCreate wires helpers to the layout's three sections, starts a delayed loading
 * indicator and registers a FastingCallback. Registration then follows onResume and onPause,
 * purchaseFlowHandler follows onStart and onStop, and onDestroy releases the indicator and
 * fastingScreen. Each resume or refresh rebuilds the page and button data from fastingScreen and
 * shows any pending error once as a toast. The open methods each finish this screen before
 * starting a plus result screen.
 */
package net.dordaren.view.activities.purchases;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import anonymization.Refreshable;

import androidx.viewbinding.ViewBinding;
import app.callbacks.FastingScreen;
import app.compat.DisplayHelper;
import app.di2.Modules;
import app.listeners.MultiFormListener;
import app.listeners.MultiNavClickListener;
import app.listeners.PinProtectedActivity;
import app.ui.binding.UtilsHelper;
import app.ui4.ActionButtonAdapter;
import app.ui4.EntryDetailsItem;
import app.ui4.LoadingIndicatorHolder;
import app.ui4.PurchaseFlowHandler;

import app.purchases.EntryDetailsListener;
import app.purchases.FastingCallback;
import app.purchases.InsetsListener;
import app.purchases.PurchaseFlowListener;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import k5.ViewCompatState;

import java.util.WeakHashMap;

import ui.binding.ButtonDividerBinding;
import ui.binding.CircleButtonPanelBinding;
import ui.binding.ProgressTextBinding;
import ui.binding.SubscriptionScreenBinding;

import net.dordaren.R;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.plus.PlusConnectToTheInternetActivity;
import net.dordaren.view.activities.plus.PlusNotAvailableActivity;
import net.dordaren.view.activities.plus.PlusThankYouActivity;
import net.dordaren.view.custom_views.CircleButton;

public class PurchaseDefaultActivity extends PinProtectedActivity implements Refreshable {
    /**
     * Assigned in onCreate, before any of the lifecycle methods below read it.
     */
    public FastingScreen fastingScreen;

    /**
     * Count passed to fastingScreen.createPage. The value 0 means none was given, and onCreate
     * replaces it with fastingScreen.getCount().
     */
    public int param1 = 0;

    public EntryDetailsItem entryDetails;
    public PurchaseFlowHandler purchaseFlowHandler;
    public ActionButtonAdapter actionAdapter;
    public LoadingIndicatorHolder loadingHolder;

    @Override
    public final void handleIntentExtras(Bundle bundle) {
        // A missing PARAM_1 extra yields 0, which onCreate then replaces.
        param1 = bundle.getInt("PARAM_1", 0);
    }

    @Override
    public final String getScreenName() {
        return "PurchaseDefaultActivity";
    }

    /**
     * Finishing before the start removes this screen from the back stack, so back from the next
     * screen does not return here. The other two open methods follow the same order.
     */
    public void openPlusNotAvailable() {
        finish();
        startActivity(new Intent(this, PlusNotAvailableActivity.class));
    }

    public void openPlusConnectToTheInternet() {
        finish();
        startActivity(new Intent(this, PlusConnectToTheInternetActivity.class));
    }

    public void openPlusThankYou() {
        finish();
        startActivity(new Intent(this, PlusThankYouActivity.class));
    }

    /**
     * The close button. The screen goes back as the back key does; the onboarding variant
     * finishes the onboarding instead.
     */
    public void onCloseClick() {
        onBackPressed();
    }

    /**
     * The continue link under the plans: the user goes on without buying, as with back.
     */
    public void onContinueClick() {
        onBackPressed();
    }

    /**
     * Rebuilds the content page and the action buttons from fastingScreen's current state. A
     * pending error is then shown once: clearError after the toast keeps the same message from
     * appearing again on the next update.
     */
    public final void updateViews() {
        entryDetails.update(fastingScreen.createPage(this, param1));
        actionAdapter.bindData(fastingScreen.createAdapter(this));

        String errorMessage = fastingScreen.getErrorMessage(this);
        if (errorMessage != null) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
            fastingScreen.clearError();
        }
    }

    @Override
    public final void onRefresh() {
        updateViews();
    }

    @Override
    public void onBackPressed() {
        // As a task root this screen would leave the task empty on back, so it finishes and opens
        // MainActivity instead. onCloseClick and onContinueClick take this same path.
        if (isTaskRoot()) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come first, because the param1 fallback and every helper below depend on
        // fastingScreen.
        fastingScreen = Modules.get(FastingScreen.class);
        // A 0 from the extras, whether the key was missing or passed explicitly as 0, falls back
        // to the count fastingScreen reports.
        if (param1 == 0) param1 = fastingScreen.getCount();

        // The helpers attach to the three parts of the binding: the content frame, the button
        // divider and the progress overlay.
        CircleButtonPanelBinding panelBinding = (CircleButtonPanelBinding) binding;
        entryDetails = new EntryDetailsItem(new EntryDetailsListener(this), true);
        entryDetails.bind(panelBinding.layoutFrame);
        purchaseFlowHandler = new PurchaseFlowHandler(this, new PurchaseFlowListener(this));
        actionAdapter = new ActionButtonAdapter(new MultiFormListener(2, this));
        actionAdapter.bindView(panelBinding.layoutButtonDivider);
        loadingHolder = new LoadingIndicatorHolder();
        loadingHolder.initViews(panelBinding.layoutProgressText);
        // The loading indicator starts with a delay, and onDestroy cancels whatever is still
        // pending.
        loadingHolder.showWithDelay();
        // This two-argument register attaches a FastingCallback once. onResume then calls the
        // one-argument form, and onPause unregisters.
        fastingScreen.register(this, new FastingCallback(this));

        panelBinding.button.setOnClickListener(new MultiNavClickListener(3, this));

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
        InsetsListener listener = new InsetsListener(this);
        WeakHashMap<View, ViewPropertyAnimatorCompat> animators = ViewCompatState.viewPropertyAnimatorMap;
        // The content now reaches under the system bars, so InsetsListener receives the window
        // insets on the root view.
        ViewCompat.setOnApplyWindowInsetsListener(root, listener);
    }

    // Looks up the layout's views and reports the first missing one.
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_purchase_default, null, false);
        int id = R.id.icon_close;
        // Each nested part is bound with its own bind method as soon as it is found. id tracks the
        // lookup in progress, so a layout that has icon_close and layout_buy_button but no
        // layout_content yields a message naming layout_content.
        CircleButton button = (CircleButton) UtilsHelper.findViewByIdRecursive(view, R.id.icon_close);
        if (button != null) {
            id = R.id.layout_buy_button;
            View buyButtonView = UtilsHelper.findViewByIdRecursive(view, R.id.layout_buy_button);
            if (buyButtonView != null) {
                ButtonDividerBinding buyButton = ButtonDividerBinding.bind(buyButtonView);
                id = R.id.layout_content;
                View contentView = UtilsHelper.findViewByIdRecursive(view, R.id.layout_content);
                if (contentView != null) {
                    SubscriptionScreenBinding content = SubscriptionScreenBinding.bind(contentView);
                    id = R.id.layout_overlay;
                    View overlayView = UtilsHelper.findViewByIdRecursive(view, R.id.layout_overlay);
                    if (overlayView != null) {
                        ProgressTextBinding overlay = ProgressTextBinding.bind(overlayView);
                        return new CircleButtonPanelBinding((RelativeLayout) view, button, buyButton, content, overlay);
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
        // Cancels the pending loading indicator first, then destroys fastingScreen, and only then
        // lets the base class tear down.
        loadingHolder.cancelPending();
        fastingScreen.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Unregisters before the base pause runs, mirroring onResume, which registers only after
        // the views are updated.
        fastingScreen.unregister(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The views are rebuilt before registering, so the screen already shows current data when
        // registration resumes.
        updateViews();
        fastingScreen.register(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same PARAM_1 key that handleIntentExtras reads.
        outState.putInt("PARAM_1", param1);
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
}
