/*
 * Dispatches a click by an integer type fixed at construction. Type 0 opens the time picker for a
 * reminder row through its holder's activity. Any other type reports the tapped card's kind to a
 * MealCardBinder's listener.
 */
package app.ui3;

import android.view.View;

import app.ui4.MealCardBinder;

public final class RowClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner, data;
    
    public RowClickListener(int type, Object owner, Object data) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }
    
    @Override
    public void onClick(View v) {
        switch (type) {
            // The owner must be a ReminderViewHolder and the data a ReminderItem, or the casts
            // throw.
            case 0: {
                var holder = (RemindersAdapter.ReminderViewHolder) owner;
                var item = (RemindersAdapter.ReminderItem) data;
                // Opens the time picker for the row's reminder.
                holder.activity.showTimePicker(item.reminderConfig);
                break;
            }
            // Every type other than 0 lands here, so the owner must be a MealCardBinder and the
            // data a CardState.
            default: {
                var binder = (MealCardBinder) owner;
                var result = (MealCardBinder.CardState) data;
                binder.listener.onSelect(result.kind);
                break;
            }
        }
    }
}
