package screens;

import android.text.format.DateFormat;

import app.navigation.TimePickerSheet;
import app.ui4.TimeEntryHolder;
import net.dordaren.view.activities.FormActivity;

/**
 * The header of the plain form: the time opens the time picker, the title the day picker, the
 * cross leaves the form and the check mark saves.
 */
public final class HeaderListener implements TimeEntryHolder.TimeEntryListener {
    public final FormActivity activity;

    public HeaderListener(FormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeClick() {
        // The picker sheet reads its start time and clock format from the view model.
        activity.timeViewModel.time = activity.dayEntry.getLocalTime();
        activity.timeViewModel.is24HourFormat = DateFormat.is24HourFormat(activity);
        new TimePickerSheet().showInActivity(activity);
    }

    @Override
    public void onCloseClick() {
        activity.onBackPressed();
    }

    @Override
    public void onPrimaryAction() {
        activity.onSaveClicked();
    }

    @Override
    public void onSecondaryAction() {
        activity.onDateClicked();
    }
}
