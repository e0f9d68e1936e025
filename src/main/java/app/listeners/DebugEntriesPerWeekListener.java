/*
 * Takes a count delivered as a result and opens a debug dialog asking how many entries per week to
 * use, offering 1, 7, 14, 28 or 56.
 */
package app.listeners;

import java.util.Arrays;
import java.util.List;

import app.callback.ResultListener;
import app.util2.DialogFactory;
import dialogs.AppDialog;
import net.dordaren.view.activities.DebugActivity;

public final class DebugEntriesPerWeekListener implements ResultListener {
   public final DebugActivity activity;

   public DebugEntriesPerWeekListener(DebugActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResult(Object result) {
      Integer count = (Integer) result;
      // The count and this listener are bundled into the picker callback, so the later choice is
      // handled together with the count received here.
      GoalIdResultListener engine = new GoalIdResultListener(this, count);
      List list = Arrays.asList(new Integer[]{1, 7, 14, 28, 56});
      AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(activity);
      builder.title = "How many entries per week?";
      builder.items(list);
      // The callback gets the same list shown in the dialog, and single-choice handling is cleared
      // so only the list callback receives the pick.
      builder.listCallback = new DebugPickerCallback(engine, list);
      builder.singleChoiceCallback = null;
      builder.show();
   }
}
