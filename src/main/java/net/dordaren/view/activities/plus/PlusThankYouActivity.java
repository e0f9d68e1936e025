/*
 * Shows a closing screen built from activity_plus_thank_you, with one close button and a mint
 * status bar, and may ask once for notification access. handleIntentExtras stores a flag from the
 * launching extras, and the first onResume reads and clears it. If the app's notifications are off
 * at that point, onResume logs an event and shows a dialog with open_settings and cancel buttons.
 * Back from a task-root instance opens MainActivity and passes it a time five seconds in the
 * future.
 */
package net.dordaren.view.activities.plus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.gson.internal.SingleParamEventLogger;

import app.analytics.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import app.callbacks.MultiActionHandler;
import dialogs.AppDialog;
import app.listeners.DebugClickListener3;
import app.listeners.FastGoalCallback;
import app.listeners.PinProtectedActivity;

import app.ui.binding.UtilsHelper;

import app.util2.DialogFactory;
import app.util2.NotificationHelper;
import app.util2.PlusThankYouDismissListener;
import app.util2.ViewUtils;

import java.util.concurrent.TimeUnit;

import ui.binding.ThankYouButtonBinding;

import net.dordaren.R;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.custom_views.RectangleButton;

public class PlusThankYouActivity extends PinProtectedActivity {
    /**
     * Set only from the SHOULD_CHECK_START_FREE_TRIAL_NOTIFICATION_DIALOG extra, where a missing
     * key reads as false. onResume resets it to false after its first check.
     */
    public boolean shouldCheckStartFreeTrialNotificationDialog;

    /**
     * Equals 5000 ms. onBackPressed adds it to the current time.
     */
    public static final long OFFER_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(5);

    @Override
    public final void handleIntentExtras(Bundle bundle) {
        shouldCheckStartFreeTrialNotificationDialog = bundle.getBoolean("SHOULD_CHECK_START_FREE_TRIAL_NOTIFICATION_DIALOG");
    }

    @Override
    public final void onBackPressed() {
        if (isTaskRoot()) {
            finish();
            // MainActivity receives an absolute time, not a delay. For example, closing at
            // 1,000,000 ms stores 1,005,000 under TIMESTAMP_TO_ALLOW_OFFER_SCREEN.
            Intent mainActivityIntent = new Intent(this, MainActivity.class);
            // Holds back the offer screen for a short time after this screen is closed.
            mainActivityIntent.putExtra("TIMESTAMP_TO_ALLOW_OFFER_SCREEN", System.currentTimeMillis() + OFFER_DELAY_MILLIS);
            startActivity(mainActivityIntent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final String getScreenName() {
        return "PlusThankYouActivity";
    }

    // Looks up the layout's views and reports the first missing one.
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_plus_thank_you, null, false);
        int id = R.id.bottom_box;
        // id follows each lookup, so the exception names the first missing view. For example, a
        // layout without bottom_box yields a message naming bottom_box before close_button is ever
        // searched.
        if ((FrameLayout) UtilsHelper.findViewByIdRecursive(view, R.id.bottom_box) != null) {
            id = R.id.close_button;
            RectangleButton button = (RectangleButton) UtilsHelper.findViewByIdRecursive(view, R.id.close_button);
            if (button != null) {
                return new ThankYouButtonBinding((RelativeLayout) view, button);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ThankYouButtonBinding) binding).button.setOnClickListener(new DebugClickListener3(this, 3));

        // The status bar color is set after the binding and listener, once the screen's views
        // exist.
        ViewUtils.setStatusBarColor(this, R.color.plus_background_mint);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before the check, so the dialog is considered only on the first
        // resume after launch. Returning from the settings screen triggers onResume again, but the
        // flag is then false and no second dialog appears.
        if (shouldCheckStartFreeTrialNotificationDialog) {
            shouldCheckStartFreeTrialNotificationDialog = false;
            // When notifications are already enabled, nothing is shown and nothing is logged. The
            // flag stays cleared either way.
            if (!NotificationHelper.isNotificationsEnabled(this)) {
                ErrorReporter.logEvent("start_free_trial_notif_dialog_shown");
                // This handler receives the primary button's action through the FastGoalCallback
                // set further down.
                MultiActionHandler callback = new MultiActionHandler(6, this);
                new SingleParamEventLogger(1);
                // The builder comes from DialogFactory with its base settings. The title and
                // message are resolved through the builder's context, while the button labels are
                // passed as resource ids.
                AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(this);
                Context context = builder.context;
                builder.title = context.getText(R.string.notifications_needed_header);
                builder.setMessage(context.getText(R.string.allow_notifications_to_get_trial_reminder));
                builder.setPrimaryButtonText(R.string.open_settings);
                builder.setSecondaryButtonText(R.string.cancel);
                builder.dismissListener = new PlusThankYouDismissListener();
                // The primary button's callback wraps the handler created above. For the secondary
                // button, only its cancel label is set here.
                builder.primaryCallback = new FastGoalCallback(6, callback);
                builder.show();
            }
        }
    }
}
