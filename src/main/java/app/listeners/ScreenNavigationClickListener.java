/*
 * Dispatches a click to one of eight actions chosen by actionId, with target cast to the type that
 * branch needs. Some branches open a screen or a confirmation dialog: expired purchase, archive
 * goal, stop water goal. Others change state directly, such as checking a reminders switch or
 * going back from the weight picker, or forward to a listener held by a holder, a callback or a
 * custom view. A target of the wrong type for the actionId throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import ui.binding.EmptyListScreenBinding;
import app.ui3.FormAdapter;
import app.util2.DialogFactory;
import app.util2.ScreenNavigator;
import app.crashlytics.CallbackDispatcher;
import app.analytics.ErrorReporter;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.GoalSettingsActivity;
import net.dordaren.view.activities.RemindersActivity;
import net.dordaren.view.activities.WaterGoalSettingsActivity;
import net.dordaren.view.activities.WaterGoalStopListener;
import net.dordaren.view.activities.WeightPickerActivity;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;
import net.dordaren.view.custom_views.TextScaleWithScaleBarView;

public final class ScreenNavigationClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ScreenNavigationClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0: {
                DebugPlusRelatedActivity activity = (DebugPlusRelatedActivity) target;
                // The expired screen gets ExpiredPurchaseData built from 0 and null, and the
                // "expired_screen" string goes along with it.
                ScreenNavigator.openPurchaseExpired(activity, new PurchaseExpiredActivity.ExpiredPurchaseData(0, null), "expired_screen");
                return;
            }
            case 1: {
                GoalSettingsActivity activity = (GoalSettingsActivity) target;
                // The click is logged before the dialog is built, so it is recorded even if the
                // dialog is later dismissed.
                ErrorReporter.logEvent("goal_settings_archive_clicked");
                // The archive dialog is about the goal this screen edits.
                DialogFactory.buildArchiveGoalDialog(activity, activity.goal, new CallbackDispatcher(3, activity)).show();
                return;
            }
            case 2: {
                // CompoundButton.setChecked notifies any checked-change listener only when the
                // state actually changes, so clicking again while the switch is already checked
                // triggers nothing.
                BaseBindingActivity activity = (RemindersActivity) target;
                ((EmptyListScreenBinding) activity.binding).section1.checkable.setChecked(true);
                return;
            }
            case 3: {
                WaterGoalSettingsActivity activity = (WaterGoalSettingsActivity) target;
                DialogFactory.buildStopWaterGoalDialog(activity, new WaterGoalStopListener(activity)).show();
                return;
            }
            case 4:
                ((WeightPickerActivity) target).onBackPressed();
                return;
            case 5:
                ((FormAdapter.DayHeaderHolder) target).listener.onHeaderClick();
                return;
            case 6:
                ((com.google.gson.internal.BackDialogAndTipCallbacks) target).runAction();
                return;
            default: {
                // The listener is optional; when it is null, the click does nothing.
                TextScaleWithScaleBarView.Listener listener = ((TextScaleWithScaleBarView) target).listener;
                if (listener != null) {
                    listener.onScaleClick();
                }
                return;
            }
        }
    }
}
