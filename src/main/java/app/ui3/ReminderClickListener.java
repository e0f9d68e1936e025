/*
 * Handles clicks by dispatching on an action code, with two untyped payloads cast per branch.
 * Action 0 opens the reminders activity's time picker for the tapped reminder's config. Any other
 * code passes the card state's kind to the MealCardBinder listener's onSelect. The payloads must
 * match the code, or the cast fails when the view is clicked.
 */
package app.ui3;

import android.view.View;

import app.ui4.MealCardBinder;

public final class ReminderClickListener implements View.OnClickListener {

    public final int action;
    public final Object first;
    public final Object second;

    public ReminderClickListener(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                RemindersAdapter.ReminderViewHolder viewHolder = (RemindersAdapter.ReminderViewHolder) first;
                RemindersAdapter.ReminderItem item = (RemindersAdapter.ReminderItem) second;
                viewHolder.activity.showTimePicker(item.reminderConfig);
                break;
            default:
                MealCardBinder binder = (MealCardBinder) first;
                MealCardBinder.CardState state = (MealCardBinder.CardState) second;
                binder.listener.onSelect(state.kind);
                break;
        }
    }
}
