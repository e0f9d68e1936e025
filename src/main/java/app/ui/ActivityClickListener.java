/*
 * Routes a view click to one of several unrelated screen actions, picked by an integer code fixed
 * at construction. The same listener type is reused across screens. The code selects the branch,
 * and that branch casts the stored target to the type it expects. If a code is paired with the
 * wrong target type, the ClassCastException appears only when the view is clicked, not when the
 * listener is built.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.analytics.ErrorReporter;
import app.listeners.EmptyDebugRunnable;
import app.listeners.MainFabListener;
import app.journal.MoreFragment;

import app.ui4.TitleRowHolder;

import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.EditFormActivity;
import net.dordaren.view.activities.EditJournalPageActivity;
import net.dordaren.view.activities.FastingDaysActivity;
import net.dordaren.view.activities.FastingSettingsActivity;
import net.dordaren.view.activities.MainActivity;

import app.util2.LinkOpener;
import app.util2.NotificationHelper;
import app.util2.ScreenNavigator;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick, so it also decides which concrete type target must be.
     */
    public final int action;
    public final Object target;

    public ActivityClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 5 have their own branches. Any other value, including a negative one, falls
        // to the default branch, which expects a MoreFragment.
        switch (action) {
            case 0 -> LinkOpener.openLink(1, ((WelcomeOnboardingStep.StartTodayFragment) target).requireContext());
            case 1 -> ((DebugActivity) target).confirmResetApp(new EmptyDebugRunnable());
            case 2 -> NotificationHelper.showBackupFailedNotification((DebugNotificationsActivity) target);
            case 3 -> {
                FastingSettingsActivity activity = (FastingSettingsActivity) target;
                Intent intent = new Intent(activity, FastingDaysActivity.class);
                // Passes the settings screen's own source value on, so the fasting days screen
                // receives it under the SOURCE extra.
                intent.putExtra("SOURCE", activity.source);
                activity.startActivity(intent);
            }
            case 4 -> {
                EditFormActivity activity = (EditFormActivity) target;
                ErrorReporter.logEvent("entry_form_hidden_hint_change_clicked");
                activity.pickLauncher.launch(new Intent(activity, EditJournalPageActivity.class));
            }
            case 5 -> {
                // Reaches the MainActivity in two hops. The holder's click listener target is a
                // MainFabListener, and that listener's owner is the activity.
                ScreenNavigator.openPurchaseDefault(((MainActivity)((MainFabListener) ((TitleRowHolder) target).clickListener.target).owner), "special_offer_banner");
                Bundle bundle = new Bundle();
                bundle.putString("source", "initial_offer");
                // Logged after the purchase screen is requested, with the source fixed as
                // initial_offer, which differs from the special_offer_banner tag passed for
                // navigation.
                ErrorReporter.logEvent(bundle, "offer_banner_clicked");
            }
            default -> ((MoreFragment) target).openColorPicker();
        }
    }
}
