/*
 * Routes a view click to one action chosen by the kind given at construction. The target is cast
 * to whatever type that kind expects, so pairing a kind with the wrong target throws
 * ClassCastException only when the click happens. Kind 0 shares the calorie goal from its detail
 * screen. Kind 2 forwards to a fasting banner listener, and kind 3 forwards to a purchase
 * listener. Every other kind, including 1, animates an empty placeholder's icon.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.internal.ErrorLogger;

import app.analytics.ErrorReporter;
import app.ui4.DayEntryCardSection;
import app.ui4.EntryActionsHandler;
import app.ui4.ProgressButtonHolder;
import app.util2.GoalHelper;
import app.util2.ViewUtils;
import net.dordaren.view.activities.CaloriesGoalDetailActivity;
import net.dordaren.view.custom_views.EmptyPlaceholderView;
import ui.binding.StatsScreenBinding;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                CaloriesGoalDetailActivity activity = (CaloriesGoalDetailActivity) obj;
                int defaultValue = CaloriesGoalDetailActivity.DEFAULT_REQUEST_CODE;
                ErrorReporter.logEvent("goal_detail_share_clicked");
                // Disabled until sharing has finished.
                ((StatsScreenBinding) activity.binding).button.setEnabled(false);
                // The activity's current goal, a null argument and the "goal_details" string go to
                // shareGoal unchanged, and CalorieGoalCallbacks is built around the same activity.
                GoalHelper.shareGoal(activity, activity.goalData.getGoal(), null, "goal_details", new CalorieGoalCallbacks(activity));
                return;
            }
            case 2:
                // The section's listener must be an EntryActionsHandler or the cast throws; only
                // its fasting listener is checked for null.
                EntryActionsHandler.FastingBannerListener fastingBannerListener = ((EntryActionsHandler) ((DayEntryCardSection) obj).listener).fastingListener;
                // When no fasting listener is set, the click is only reported through ErrorLogger.log and
                // does nothing else.
                if (fastingBannerListener != null) {
                    fastingBannerListener.onEditJournalClicked();
                    return;
                } else {
                    ErrorLogger.log("Edit journal clicked, but listener is null. Should not happen!");
                    return;
                }
            case 3:
                ((ProgressButtonHolder) obj).listener.onPurchaseClicked();
                return;
            default:
                // Pulses the icon at scale 1.2; kind 1 and any unknown kind land here, so the
                // target must then be an EmptyPlaceholderView.
                ViewUtils.pulseScale((ImageView) ((EmptyPlaceholderView) obj).binding.icon, 1.2f);
                return;
        }
    }
}
