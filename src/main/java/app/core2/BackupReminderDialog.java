package app.core2;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;

import app.analytics.ErrorReporter;
import dialogs.AppDialog;
import app.callback.ActionCallback;
import app.callback.ResultListener;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.backup.BackupActivity;
import app.query.Fetcher;

/**
 * Serves two roles. As an ActionCallback the fields are the reminder AppDialog and a MainActivity. As a
 * Fetcher they are an AppComponent and a HashSet of keys. Calling the wrong method for the stored
 * types throws ClassCastException.
 */
public final class BackupReminderDialog implements Fetcher, ActionCallback {
   public final Object holder;
   public final Object target;

   public BackupReminderDialog(Object holder, Object target) {
      this.holder = holder;
      this.target = target;
   }

   @Override
   public void onAction() {
      AppDialog reminder = (AppDialog)this.holder;
      MainActivity activity = (MainActivity)this.target;
      reminder.getClass();
      Intent intent = new Intent(activity, BackupActivity.class);
      activity.startActivity(intent);
      Bundle bundle = new Bundle();
      // Logs the BACKUP choice only after the activity start call.
      bundle.putString("backup_reminder_dialog_shown_action", "BACKUP");
      ErrorReporter.logEvent(bundle, "backup_reminder_dialog_shown");
   }

   @Override
   public void fetch(ResultListener listener) {
      DataRequests requests = (AppComponent)this.holder;
      HashSet keys = (HashSet)this.target;
      int defaultIndex = AppComponent.DEFAULT_INDEX;
      requests.getDefaultRequests().getWeightEntries(keys, listener);
   }
}
