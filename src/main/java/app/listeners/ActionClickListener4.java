/*
 * Dispatches a view click to one of several screen actions chosen by an integer code. The receiver
 * is passed in as an untyped target, and each branch casts it to the type it needs. Two branches
 * open a time picker sheet preloaded from stored state and hand the chosen time to a listener. The
 * others reset a debug view model, log a store click and open the purchase screen, send a result
 * from a drinks sheet, or call a generic callback.
 */
package app.listeners;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import java.time.LocalTime;
import java.util.concurrent.TimeUnit;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.di2.AppPreferences;
import app.navigation.DrinksSheet;
import app.navigation.TimePickerSheet;
import app.ui4.DateTimeSection;
import app.util2.ScreenNavigator;
import net.dordaren.R;
import net.dordaren.view.activities.ColorModeActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.GoalRemindersSettingsActivity;
import net.dordaren.view.activities.StoreActivity;

public final class ActionClickListener4 implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 through 5 are handled explicitly, and any other value,
     * negatives included, falls to the ActionCallback branch.
     */
    public final int action;
    /**
     * Must be of the type the chosen action casts to, otherwise onClick throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener4(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ColorModeActivity activity = (ColorModeActivity) target;
                // The stored start is in milliseconds of the day, the unit ColorModeTimeListener
                // writes. For example, 81,000,000 becomes 81,000 seconds and so 22:30, and any
                // sub-second part is dropped by the conversion.
                int scheduledStartValue = AppPreferences.read(AppPreferences.colorModeScheduledDarkModeStart);
                activity.viewModel.time = LocalTime.ofSecondOfDay(
                    TimeUnit.MILLISECONDS.toSeconds(scheduledStartValue)
                );
                // Copies the device's 12/24-hour setting into the view model alongside the time.
                activity.viewModel.is24HourFormat = DateFormat.is24HourFormat(activity);
                activity.getString(R.string.select_time);
                TimePickerSheet sheet = new TimePickerSheet();
                ColorModeTimeListener listener = new ColorModeTimeListener(activity);
                sheet.showInActivity(activity);
                sheet.listener = listener;
                break;
            }

            case 1:
                // Nothing to do for this action
                break;

            case 2: {
                DebugPlusRelatedActivity activity = (DebugPlusRelatedActivity) target;
                activity.viewModel.reset();
                break;
            }

            case 3: {
                GoalRemindersSettingsActivity activity = (GoalRemindersSettingsActivity) target;
                // Preloads the picker with the goal's configured reminder time; the picked time is
                // handed to ReminderTimeListener.
                activity.settingsViewModel.time = activity.goal.getConfiguration().getReminderTime();
                activity.settingsViewModel.is24HourFormat = DateFormat.is24HourFormat(activity);
                activity.getString(R.string.select_time);
                TimePickerSheet sheet = new TimePickerSheet();
                ReminderTimeListener listener = new ReminderTimeListener(activity);
                sheet.showInActivity(activity);
                sheet.listener = listener;
                ErrorReporter.logEvent("goal_reminder_settings_time_clicked");
                break;
            }

            case 4: {
                StoreActivity activity = (StoreActivity) target;
                Bundle bundle = new Bundle();
                bundle.putString("store_custom_entity_name", "CUSTOM_GROUP");
                ErrorReporter.logEvent(bundle, "store_card_premium_clicked");
                ScreenNavigator.openPurchaseDefault(activity, "store_card");
                break;
            }

            case 5: {
                DateTimeSection section = (DateTimeSection) target;
                // Reaches the DrinksSheet through the section's listener chain; the cast throws if
                // that source is not a DrinksSheet.
                DrinksSheet sheet = (DrinksSheet) section.listener.owner.imageLoader.source;
                sheet.sendResult(8, false);
                break;
            }

            default: {
                ActionCallback listener = (ActionCallback) target;
                listener.onAction();
                break;
            }
        }
    }
}
