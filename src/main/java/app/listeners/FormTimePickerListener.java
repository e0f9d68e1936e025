/*
 * Handles the time row of the form screen: picking a time in a bottom sheet, closing by reloading
 * the group's form entities, saving, and opening date selection.
 */
package app.listeners;

import android.text.format.DateFormat;

import app.core2.DataRequests;
import app.di2.Modules;
import app.navigation.TimePickerSheet;
import app.ui4.TimeEntryHolder;
import net.dordaren.R;
import net.dordaren.view.activities.FormActivity;

public final class FormTimePickerListener implements TimeEntryHolder.TimeEntryListener {
    public final FormActivity activity;

    public FormTimePickerListener(FormActivity formActivity) {
        this.activity = formActivity;
    }

    @Override
    public void onTimeClick() {
        var formActivity = activity;

        var localTime = formActivity.dayEntry.getLocalTime();

        var model = formActivity.timeViewModel;

        // The view model is filled before the sheet is shown, with the 24-hour flag taken from the
        // device's time format setting.
        model.time = localTime;
        model.is24HourFormat = DateFormat.is24HourFormat(formActivity);

        var timeViewModel = formActivity.timeViewModel;
        String title = formActivity.getString(R.string.select_time);

        timeViewModel.getClass();

        new TimePickerSheet().showInActivity(formActivity);

        // skipTagGroupTip runs only after the sheet has been requested.
        formActivity.skipTagGroupTip();
    }

    @Override
    public void onCloseClick() {
        var refresh = new ObjectivesRefreshRunnable(this);

        int unused = FormActivity.UNUSED_ZERO;

        var activity = this.activity;

        // Loads the entities of the activity's form group with the false flag; the
        // SelectionResultHandler, which wraps the activity and an ObjectivesRefreshRunnable built
        // on this listener, gets the result.
        Modules.get(DataRequests.class).loadFormEntitiesOfGroup(activity.formGroup, false, new SelectionResultHandler(activity, refresh));
    }

    @Override
    public void onPrimaryAction() {
        // The save button runs the activity's FAB action.
        activity.onSaveClicked();
    }

    @Override
    public void onSecondaryAction() {
        // The date opens date picking.
        activity.onDateClicked();
    }
}
