/*
 * Dispatches a click to one of seven actions chosen by an integer code, casting the stored target
 * to the type that branch expects. The actions include opening a link from the privacy onboarding
 * screen, posting a debug report notification, confirming fasting turn-off, sharing a goal,
 * loading a weight goal and opening purchase screens with a source tag. If the code and target
 * type don't match, the ClassCastException appears on click.
 */
package app.ui;

import android.view.View;

import app.analytics.ErrorReporter;
import dialogs.AppDialog;
import app.listeners.EditFormEntityActivity;
import app.listeners.JournalEntryDelegate;
import app.listeners.MultiActionHandler2;
import app.listeners.WeightEntryListener;
import app.journal.MoreFragment;

import java.time.YearMonth;

import ui.binding.MainScreenBinding2;

import app.ui3.ItemListAdapter;

import net.dordaren.R;
import net.dordaren.data.entities.DateRange;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.FastingSettingsActivity;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.WeightGoalSettingsActivity;

import app.util2.DialogFactory;
import app.util2.GoalHelper;
import app.util2.LinkOpener;
import app.util2.NotificationHelper;
import app.util2.ScreenNavigator;

public final class GoalActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public GoalActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> LinkOpener.openLink(2, ((PrivacyPolicyOnboardingStep.PrivacyPolicyFragment) target).requireContext());
            // The report range covers the current month, built from YearMonth.now() at the moment
            // of the click.
            case 1 -> NotificationHelper.showMonthlyReportNotification((DebugNotificationsActivity) target, DateRange.from(YearMonth.now()));
            case 2 -> {
                FastingSettingsActivity activity = (FastingSettingsActivity) target;
                // This handler runs only through the primary turn-off button's callback. The
                // secondary button only carries the cancel text.
                MultiActionHandler2 ah = new MultiActionHandler2(activity);
                AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(activity);
                builder.setPrimaryButtonText(R.string.turn_off);
                builder.setPrimaryButtonColor(activity.getColor(R.color.negative));
                builder.setSecondaryButtonText(R.string.cancel);
                builder.primaryCallback = new JournalEntryDelegate(ah);
                // The dialog is stored on the activity before it is shown, so the activity keeps a
                // reference to the one currently open. Its title is the turn-off question, styled
                // with the yellow dialog color and the warning picture.
                activity.dialog = DialogFactory.buildCustomDialog(builder, activity, activity.getString(R.string.turn_off_fasting_mode_question), null, R.color.dialog_yellow, R.drawable.pic_dialog_warning, null);
                activity.dialog.show();
            }
            case 3 -> {
                GoalDetailsActivity activity = (GoalDetailsActivity) target;
                ErrorReporter.logEvent("goal_detail_share_clicked");
                ((MainScreenBinding2)activity.binding).circleButton2.setEnabled(false);
                GoalHelper.shareGoal(activity, activity.goalBadge.getGoal(), null, "goal_details", new MultiActionHandler(2, activity));
            }
            case 4 -> {
                WeightGoalSettingsActivity activity = (WeightGoalSettingsActivity) target;
                // The loaded goal is delivered to a WeightEntryListener bound to this activity
                // rather than returned here.
                activity.goalRepository.loadGoal(new WeightEntryListener(activity));
            }
            case 5 -> {
                EditFormEntityActivity entityActivity = ((ItemListAdapter.FormCardsHost) target).activity;
                ScreenNavigator.openPurchaseDefault(entityActivity, "edit_form_entity");
            }
            default -> ScreenNavigator.openPurchaseDefault(((MoreFragment) target).requireActivity(), "more_banner");
        }
    }
}
