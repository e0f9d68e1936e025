/*
 * Runs one of three click actions chosen by kind. Kind 0 pins a form entity through the action
 * sheet callbacks; kind 1 handles a reminders menu entry by its id; any other kind passes a
 * calendar day's date to the listener held by the day binder.
 */
package app.ui3;

import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;

import java.time.LocalDate;

import app.listeners.MultiEventListener;
import app.navigation.EntityActionsSheet;
import app.navigation.TimePickerSheet;
import app.ui4.DayBinder;
import app.ui4.CalendarBinder;

import net.dordaren.R;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.view.activities.NotificationOverviewActivity;
import net.dordaren.view.activities.RemindersActivity;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SwitchClickListener(int kind, Object target, Object payload) { this.kind = kind; this.target = target; this.payload = payload; }

    @Override
    public final void onClick(View view) {
        // kind selects which of the bundled click actions runs
        switch (kind) {
            case 0: { EntityActionsSheet.Callbacks callbacks = (EntityActionsSheet.Callbacks) target; FormEntity entity = (FormEntity) payload; callbacks.onEntityPin(entity); return; }
            // Menu id 1 opens the time picker and id 2 the notification overview; any other id
            // does nothing.
            case 1: { RemindersAdapter.MenuItemViewHolder holder = (RemindersAdapter.MenuItemViewHolder) target; RemindersAdapter.MenuItem item = (RemindersAdapter.MenuItem) payload; RemindersActivity activity = holder.activity; int id = item.id;
                // The current reminder time, the device's 24-hour setting and request code 1005
                // are stored in the view model before the picker sheet is shown.
                if (1 == id) { activity.viewModel.time = activity.reminderSettings.getTime(); activity.viewModel.is24HourFormat = DateFormat.is24HourFormat(activity);
                    activity.viewModel.requestCode = 1005; activity.getString(R.string.select_time); new TimePickerSheet().showInActivity(activity);
                } else if (2 == id) { activity.startActivity(new Intent(activity, NotificationOverviewActivity.class)); } return;
            }
            // Every kind other than 0 and 1 lands here; the listener's target must be a
            // CalendarListener, or the cast throws.
            default: { DayBinder binder = (DayBinder) target; DayBinder.DayModel model = (DayBinder.DayModel) payload; MultiEventListener dayListener = binder.dayHolder;
                LocalDate date = model.date;
                ((CalendarBinder.CalendarListener) dayListener.target).onDateClicked(date); return;
            }
        }
    }
}
