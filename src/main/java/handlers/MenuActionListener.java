package handlers;

import android.view.View;

import java.util.Arrays;

import app.model2.ReminderInterval;
import app.navigation.IntervalPickerSheet;

import net.dordaren.view.activities.WaterRemindersActivity;

/**
 * The interval row of WaterRemindersActivity (kind 3): opens the interval picker with every
 * ReminderInterval. The chosen one comes back to the screen's onItemClick under request code 1011.
 */
public final class MenuActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MenuActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        WaterRemindersActivity activity = (WaterRemindersActivity) target;
        // The sheet builds its rows from the view model, so the items are set before it opens.
        activity.reminderIntervalViewModel.items = Arrays.asList(ReminderInterval.values());
        activity.reminderIntervalViewModel.requestCode = 1011;
        new IntervalPickerSheet().showInActivity(activity);
    }
}
