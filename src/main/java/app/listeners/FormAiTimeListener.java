/*
 * Routes the entry form's header actions to the activity: the time control opens a time picker,
 * close asks to discard, and the primary and secondary actions save or open the date.
 */
package app.listeners;

import android.text.format.DateFormat;

import app.navigation.TimePickerSheet;
import app.ui4.TimeEntryHolder;
import net.dordaren.R;
import net.dordaren.view.activities.FormAiActivity;

public final class FormAiTimeListener implements TimeEntryHolder.TimeEntryListener {
   public final FormAiActivity activity;

   public FormAiTimeListener(FormAiActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTimeClick() {
      FormAiActivity activity = this.activity;
      // The picker's starting time and its 12 or 24 hour mode are written into the activity's
      // shared view model before the sheet is created.
      activity.summaryViewModel.time = activity.entry.getLocalTime();
      activity.summaryViewModel.is24HourFormat = DateFormat.is24HourFormat(activity);
      activity.getString(R.string.select_time);
      new TimePickerSheet().showInActivity(activity);
   }

   @Override
   public final void onCloseClick() {
      ActivityRecreateRunnable runnable = new ActivityRecreateRunnable(0, this);
      activity.confirmDiscard(runnable);
   }

   @Override
   public final void onPrimaryAction() {
      activity.onSaveClicked();
   }

   @Override
   public final void onSecondaryAction() {
      activity.onDateClicked();
   }
}
