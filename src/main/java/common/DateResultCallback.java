package common;

import java.time.LocalDate;

import app.util2.DialogFactory;
import net.dordaren.view.activities.FormActivity;

/**
 * A day picked in the full calendar of the plain form (kind 2): the entry moves to that day.
 */
public final class DateResultCallback implements DialogFactory.OnDateSelectedListener {
    public final int kind;
    public final FormActivity activity;

    public DateResultCallback(int kind, FormActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDateSelected(LocalDate selectedDate) {
        activity.setDate(selectedDate);
    }
}
