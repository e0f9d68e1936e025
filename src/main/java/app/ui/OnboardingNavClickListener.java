/*
 * Click dispatcher keyed by an integer code; each branch casts the stored target to the type it
 * needs. The branches handle the privacy step's not-now button, a debug refresh of notification
 * day entries, saving the target weight picker, an upgrade tap, and a generic action callback for
 * any other code.
 */
package app.ui;

import android.view.View;

import app.callback.ActionCallback;
import app.dashboard.CreditsController;
import app.store.DateTimeValue;
import app.listeners.DebugNotificationsResultListener;
import app.listeners.FlowCallbacks;
import app.di2.Modules;

import java.time.LocalDateTime;

import app.ui4.FloatPickerViewModel;
import app.ui4.TextItemBinder.TextItemData;
import app.ui4.ProgressButtonHolder;
import app.ui4.WeightPickerPresenter;

import net.dordaren.R;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.WeightGoalSettingsActivity;

import app.util2.WeightGoalUtils;

public final class OnboardingNavClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public OnboardingNavClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                PrivacyPolicyOnboardingStep.PrivacyPolicyNavigationFragment fragment = (PrivacyPolicyOnboardingStep.PrivacyPolicyNavigationFragment) target;
                // The refusal is stored before next, so it is set whatever finishing
                // does next.
                fragment.service.setLoading(false);
                fragment.next();
            }
            case 1 -> {
                DebugNotificationsActivity activity = (DebugNotificationsActivity) target;
                FlowCallbacks fc = new FlowCallbacks(0, activity);
                // Day entries are enabled before the per-slot updates below are requested.
                activity.dayEntryManager.setEnabled(true);
                // The credits flag is read once and handed to every result listener, so all slots
                // get the same value.
                boolean hasPW = Modules.get(CreditsController.class).isCreditsEnabled();
                for (DateTimeValue dateTimeValue : DateTimeValue.values()) {
                    // Issues one update per DateTimeValue constant. Each call takes its own
                    // LocalDateTime.now(), so the timestamps can differ slightly from slot to
                    // slot.
                    activity.notificationStats.updateDayEntry(LocalDateTime.now(), dateTimeValue, new DebugNotificationsResultListener(activity, dateTimeValue, hasPW));
                }
                // The FlowCallbacks instance is created before the loop and refreshed once, after
                // every slot has been requested.
                fc.refresh();
            }
            case 2 -> {
                WeightGoalSettingsActivity activity = (WeightGoalSettingsActivity) target;
                // The header pairs the target weight title with a Save label.
                TextItemData header = new TextItemData(activity.getString(R.string.target_weight), activity.getString(R.string.save), true);
                // The picker config is seeded with the current target value, using the activity's
                // unit formatter.
                WeightPickerPresenter.PickerData pickerData = WeightGoalUtils.createWeightPickerConfig(activity.unitFormatter, activity.goalSettings.targetValue);
                FloatPickerViewModel.ValueState o = new FloatPickerViewModel.ValueState(header, pickerData);
                activity.targetWeightPref.setData(o);
                // Data is set before save, so save writes the state that was just built.
                activity.targetWeightPref.save();
            }
            case 3 -> ((ProgressButtonHolder) target).listener.onUpgradeClicked();
            default -> ((ActionCallback) target).onAction();
        }
    }
}
