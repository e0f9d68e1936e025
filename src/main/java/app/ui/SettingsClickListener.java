/*
 * Click dispatcher keyed by an integer code; each branch casts the stored target to what it needs.
 * It handles the welcome screen's language picker, a debug emoji screen, a debug login
 * notification, the entry form hint change, a toolbar callback, closing a dialog, and the color
 * mode screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.analytics.ErrorReporter;
import dialogs.AppDialog;
import app.model2.AppThemeMode;
import app.journal.MoreFragment;

import app.ui4.ToolbarHeaderController;

import net.dordaren.view.activities.ColorModeActivity;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugEmojisActivity;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.EditFormActivity;
import net.dordaren.view.activities.EditJournalPageActivity;

import app.util2.LocaleUtils;
import app.util2.NotificationHelper;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SettingsClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Opens the language dialog from the fragment's activity, with a null second argument,
            // a false flag and the default Refreshable options.
            case 0 -> LocaleUtils.showLanguageDialog(((WelcomeOnboardingStep.StartTodayFragment) target).requireActivity(), null, false, app.callback.Refreshable.defaultOptions);
            case 1 -> {
                DebugActivity activity = (DebugActivity) target;
                activity.startActivity(new Intent(activity, DebugEmojisActivity.class));
            }
            case 2 -> NotificationHelper.showGoogleLoginNotification((DebugNotificationsActivity) target);
            case 3 -> {
                EditFormActivity activity = (EditFormActivity) target;
                ErrorReporter.logEvent("entry_form_hidden_hint_change_clicked");
                // Same flow as ActivityClickListener code 4: log the hint event, then launch the
                // journal page editor through the activity's result launcher.
                activity.pickLauncher.launch(new Intent(activity, EditJournalPageActivity.class));
            }
            case 4 -> ((ToolbarHeaderController) target).callbacks.onAction();
            case 5 -> ((AppDialog) target).dismiss();
            default -> {
                MoreFragment fragment = (MoreFragment) target;
                Intent intent = new Intent(fragment.requireContext(), ColorModeActivity.class);
                // The current theme mode is sent as COLOR_MODE_ORIGINAL, so the color mode screen
                // receives the mode that was active when it opened.
                intent.putExtra("COLOR_MODE_ORIGINAL", AppThemeMode.getCurrent());
                // The result comes back to this fragment under request code 108, which its result
                // handling must match.
                fragment.startActivityForResult(intent, 108);
                ErrorReporter.logEvent("more_color_mode_clicked");
            }
        }
    }
}
