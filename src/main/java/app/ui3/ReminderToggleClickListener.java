/*
 * Runs one of two click actions on a reminders list row, chosen by kind. Kind 0 opens the form
 * editor with the FormGroup under the "FORM_GROUP" extra, using the row view's context; any other
 * kind turns a reminder on by logging an event, writing true to its enabled preference and
 * redrawing the reminders screen.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ErrorReporter;
import app.di2.AppPreferences;
import form.FormGroup;
import app.store.DateTimeValue;

import net.dordaren.view.activities.EditFormActivity;
import net.dordaren.view.activities.RemindersActivity;

public final class ReminderToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object payload;

    /**
     * The arguments come as holder, payload, kind, in a different order from the fields.
     */
    public ReminderToggleClickListener(RecyclerView.ViewHolder holder, Object payload, int kind) { this.kind = kind; this.holder = holder; this.payload = payload; }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: { Context context = holder.itemView.getContext();
                FormGroup formGroup = (FormGroup) payload; Intent intent = new Intent(context, EditFormActivity.class); intent.putExtra("FORM_GROUP", formGroup); context.startActivity(intent); return;
            }
            // holder must be a ReminderViewHolder and payload a ReminderItem here, or the casts
            // throw ClassCastException.
            default: { RemindersAdapter.ReminderViewHolder viewHolder = (RemindersAdapter.ReminderViewHolder) holder; RemindersAdapter.ReminderItem item = (RemindersAdapter.ReminderItem) payload; RemindersActivity activity = viewHolder.activity;
                DateTimeValue reminderConfig = item.reminderConfig; ErrorReporter.logEvent("reminders_turned_on_by_clicking_on_bell"); AppPreferences.write(reminderConfig.enabledPreference, Boolean.TRUE);
                activity.updateReminderViews(); return;
            }
        }
    }
}
