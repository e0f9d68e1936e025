/*
 * Handles clicks for six unrelated screens, choosing the action by the type passed in and casting
 * the target to the class that case needs; any type outside 0 to 4 reaches the default and expects
 * a TopBarPresenter. The actions refresh a debug view model, advance a report, pick a reminder end
 * time, close a purchase screen, forward a portions click or open the debug screen.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;

import app.navigation.TimePickerSheet;
import app.ui4.PortionsSection;
import app.ui4.TopBarPresenter;
import net.dordaren.R;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.ReportActivity;
import net.dordaren.view.activities.WaterRemindersActivity;
import net.dordaren.view.activities.purchases.PurchaseDefaultActivity;

public final class MultiNavClickListener implements View.OnClickListener {
   public final int type;
   public final Object target;

   public MultiNavClickListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      Object target = this.target;
      switch (type) {
         case 0:
            ((DebugPlusRelatedActivity) target).viewModel.refresh();
            return;
         case 1: {
            ReportActivity activity = (ReportActivity) target;
            activity.onNextClicked();
            return;
         }
         case 2: {
            WaterRemindersActivity activity = (WaterRemindersActivity) target;
            // The picker view model is loaded with the current end time, the device's 24 hour
            // setting and request code 1010 before the sheet is created.
            activity.reminderTimeViewModel.time = activity.reminderViewModel.getEndTime();
            activity.reminderTimeViewModel.is24HourFormat = DateFormat.is24HourFormat(activity);
            activity.reminderTimeViewModel.requestCode = 1010;
            activity.getString(R.string.end_time);
            new TimePickerSheet().showInActivity(activity);
            return;
         }
         case 3: {
            PurchaseDefaultActivity activity = (PurchaseDefaultActivity) target;
            activity.onCloseClick();
            return;
         }
         case 4:
            ((PortionsSection) target).listener.onClick();
            return;
         default: {
            // The presenter's fragmentActivity supplies the context both for building the intent
            // and for starting it.
            Context context = ((TopBarPresenter) target).fragmentActivity;
            context.startActivity(new Intent(context, DebugActivity.class));
            return;
         }
      }
   }
}
