package handlers;

import android.text.format.DateFormat;
import android.view.View;

import app.navigation.TimePickerSheet;

import net.dordaren.R;
import net.dordaren.view.activities.WaterRemindersActivity;

/**
 * The start-time row of WaterRemindersActivity (kind 2): opens the time picker at the reminders'
 * start time. The picked time comes back to the screen's onTimeSelected under request code 1009,
 * as the end-time row does under 1010.
 */
public final class MenuNavigationListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MenuNavigationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        WaterRemindersActivity activity = (WaterRemindersActivity) target;
        // The sheet reads its state from the view model, so it is seeded first.
        activity.reminderTimeViewModel.time = activity.reminderViewModel.getStartTime();
        activity.reminderTimeViewModel.is24HourFormat = DateFormat.is24HourFormat(activity);
        activity.reminderTimeViewModel.requestCode = 1009;
        activity.getString(R.string.start_time);
        new TimePickerSheet().showInActivity(activity);
    }
}
