/*
 * Runs one of three click actions chosen by kind, casting the untyped target and payload to the
 * types that action needs. Kind 0 opens the form editor for a FormGroup, kind 1 turns a reminder
 * off and redraws the reminders screen, and any other kind passes a day row's date to the calendar
 * listener. Target and payload must match the kind given at construction, or the casts throw
 * ClassCastException on click.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.analytics.ErrorReporter;
import app.compat.ControllerCallback;
import app.di2.AppPreferences;
import form.FormGroup;
import app.store.DateTimeValue;
import app.ui4.CalendarBinder;
import app.ui4.DayRowAdapter;

import java.time.LocalDate;

import net.dordaren.view.activities.EditFormActivity;
import net.dordaren.view.activities.RemindersActivity;

public final class CardActionClickListener implements View.OnClickListener {
    /**
     * Kind 0 edits a form, 1 disables a reminder, and every other value is a day click.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public CardActionClickListener(int kind, Object target, Object payload) { this.kind = kind; this.target = target; this.payload = payload; }

    @Override
    public final void onClick(View view) {
        // kind selects which of the bundled click actions runs
        switch (kind) {
            case 0: { Context context = (Context) target;
                FormGroup formGroup = (FormGroup) payload; Intent intent = new Intent(context, EditFormActivity.class); intent.putExtra("FORM_GROUP", formGroup); context.startActivity(intent); return;
            }
            case 1: { RemindersAdapter.ReminderViewHolder holder = (RemindersAdapter.ReminderViewHolder) target; RemindersAdapter.ReminderItem item = (RemindersAdapter.ReminderItem) payload; RemindersActivity activity = holder.activity;
                // The disabled flag is stored before the refresh and the view update, so both run
                // with the reminder already saved as off.
                DateTimeValue reminderConfig = item.reminderConfig; ErrorReporter.logEvent("reminders_turned_off_by_clicking_on_bell"); AppPreferences.write(reminderConfig.enabledPreference, Boolean.FALSE);
                // The scheduler cancels the alarm of the reminder turned off.
                activity.reminderSettings.refresh();
                activity.updateReminderViews(); return;
            }
            default: { DayRowAdapter dayRow = (DayRowAdapter) target; DayRowAdapter.DayRow row = (DayRowAdapter.DayRow) payload; ControllerCallback callback = dayRow.provider;
                LocalDate date = row.date;
                ((CalendarBinder.CalendarListener) callback.target).onDateClicked(date); return;
            }
        }
    }
}
