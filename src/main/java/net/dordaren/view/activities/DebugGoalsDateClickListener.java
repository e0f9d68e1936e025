/*
 * Shows a calendar date picker that starts at today, with weeks beginning on Monday. The picked
 * date is passed to the activity's goalManager.setDate, together with a CallbackDispatcher built
 * with 2 and this listener.
 */
package net.dordaren.view.activities;

import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import app.callbacks2.CallbackDispatcher;
import app.util2.DialogFactory;

import java.time.DayOfWeek;
import java.time.LocalDate;

public final class DebugGoalsDateClickListener
        implements View.OnClickListener {
    public final DebugGoalsActivity activity;

    public DebugGoalsDateClickListener(DebugGoalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // This date only seeds the picker. The picked date arrives as onDateSelected's own
        // parameter, which shadows this local.
        LocalDate date = LocalDate.now();
        DayOfWeek startMode = DayOfWeek.MONDAY;
        DialogFactory.OnDateSelectedListener listener = new DialogFactory.OnDateSelectedListener() {
            @Override
            public final void onDateSelected(LocalDate date) {
                // A new dispatcher is created for each selection, so repeated picks never share
                // one.
                CallbackDispatcher dispatcher = new CallbackDispatcher(2, DebugGoalsDateClickListener.this);
                activity.goalManager.setDate(date, dispatcher);
            }
        };
        DatePickerDialog dialog = DialogFactory.buildCalendarDialog(activity, date, startMode, listener);
        // The dialog's own toString value serves as the fragment tag.
        dialog.show(activity.getSupportFragmentManager(), dialog.toString());
    }
}
