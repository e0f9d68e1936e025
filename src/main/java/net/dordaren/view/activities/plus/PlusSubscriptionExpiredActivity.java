/*
 * Shows the screen for an expired Plus subscription and swaps the purchase controls for an offline
 * panel when there is no connection. onCreate registers a ConnectivityCallback on Android O and
 * later, and onDestroy unregisters it with the same guards. A connection check runs through
 * onConnectionCheck into updateOfflineState, which calls the base check and then sets the panel's
 * visibility. Leaving by back press or pause calls SessionTracker.onLeave before the base
 * handling. Several base hooks are overridden as no-ops so the base loading and trial logic does
 * not run on this screen.
 */
package net.dordaren.view.activities.plus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.dordaren.R;

import layouts.ExpiredLayoutBinding;

import plusbase.BaseActivity;
import plusbase.ConnectivityCallback;

import bindings.PlusActivityLayoutBinding;

import utils.NetworkStateUtils;

import connection.ConnectionUtils;

import androidx.viewbinding.ViewBindings;

public class PlusSubscriptionExpiredActivity extends BaseActivity {

    /**
     * Non-null only if the callback was registered; onDestroy uses that to decide whether to
     * unregister.
     */
    public ConnectivityCallback networkCallback;
    public Handler mainHandler;
    /**
     * Holds the image and the offline panel; set only when both views are found in inflateContent.
     */
    public ExpiredLayoutBinding binding;

    @Override
    public final String getAnalyticsName() {
        return "PlusSubscriptionExpiredActivity";
    }

    @Override
    public final int getThemeColor() {
        // A fixed red color resource, unlike the theme-based color on the subscription screen.
        return R.color.plus_red;
    }

    @Override
    public final void updateTexts() {
        // The base runs first so that this header text replaces whatever it set.
        super.updateTexts();
        ((PlusActivityLayoutBinding) layoutBinding).textHeader.setText(R.string.what_will_you_lose_if_you_go_back_to_free_version);
    }

    @Override
    public final void inflateContent(FrameLayout parent) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_plus_expired, parent, false);
        parent.addView(contentView);

        // Bind views; the id of the first missing one is reported below
        int missingId = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(contentView, R.id.image);
        if (image != null) {
            missingId = R.id.layout_offline;
            LinearLayout layoutOffline = (LinearLayout) ViewBindings.findChildViewById(contentView, R.id.layout_offline);
            if (layoutOffline != null) {
                binding = new ExpiredLayoutBinding(6, (LinearLayout) contentView, image, layoutOffline);
                return;
            }
        }
        String resourceName = contentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean showsBottomBar() {
        return false;
    }

    @Override
    public final boolean allowsSwipeBack() {
        return false;
    }

    /*
     * LIFECYCLE
     */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainHandler = new Handler(Looper.getMainLooper());

        // Registration happens only on O and later; onDestroy repeats the same version check so
        // that unregistering mirrors it.
        boolean isOreoOrNewer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        if (isOreoOrNewer) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                networkCallback = new ConnectivityCallback(this);
                connectivityManager.registerNetworkCallback(NetworkStateUtils.NETWORK_REQUEST, networkCallback);
            }
        }
    }

    @Override
    public final void onPauseCleanup() {
        // Runs before the base cleanup, on the pause path, the same as in onBackPressed.
        SessionTracker.onLeave();
        super.onPauseCleanup();
    }

    /**
     * Left empty so the base load-completion behavior is skipped here.
     */
    @Override
    public final void onLoadCompleted() {
        // Do not call super method
    }

    @Override
    public final void onContentReady() {
        // Do not call super method
    }

    @Override
    public final void onConnectionCheck() {
        // Delegates to updateOfflineState, which calls super.onConnectionCheck; calling
        // this.onConnectionCheck there instead would recurse forever.
        updateOfflineState(NetworkStateUtils.isOnline(this));
    }

    @Override
    public final void onDestroy() {
        boolean isOreoOrNewer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        if (isOreoOrNewer) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (networkCallback != null && connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        }

        // The callback is unregistered before the base teardown, so it stops receiving updates
        // once the activity is destroyed.
        super.onDestroy();
    }

    @Override
    public final void setFreeTrialState(boolean isFreeTrialAvailable) {
        // Do not call super method
    }

    @Override
    public final void onBackPressed() {
        SessionTracker.onLeave();
        super.onBackPressed();
    }

    public final void updateOfflineState(boolean isOnline) {
        super.onConnectionCheck();

        // Both the online flag and ConnectionUtils must report a connection. If either is false,
        // the offline panel is shown and the purchase layout is hidden.
        boolean isAvailable = isOnline && ConnectionUtils.isConnected(this);

        ((LinearLayout) this.binding.layoutOffline).setVisibility(isAvailable ? View.GONE : View.VISIBLE);
        ((PlusActivityLayoutBinding) layoutBinding).layoutPurchase.setVisibility(isAvailable ? View.VISIBLE : View.GONE);

        // The extra and note views are hidden only when offline; when the connection returns they
        // keep whatever visibility other code gave them.
        if (!isAvailable) {
            ((PlusActivityLayoutBinding) layoutBinding).viewPurchaseExtra.setVisibility(View.GONE);
            ((PlusActivityLayoutBinding) layoutBinding).viewPurchaseNote.setVisibility(View.GONE);
        }
    }
}
