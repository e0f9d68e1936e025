package app.listeners;

import android.app.NotificationManager;
import android.content.Context;

import net.dordaren.view.activities.backup.BackupActivity;

/**
 * Every kind cancels notification 7000 of the backup activity, which builds it with kind 1,
 * so the owner must be the matching activity subclass.
 */
public final class ScheduledActionRunnable implements Runnable {
   public final int kind;
   public final TrackedBaseActivity owner;

   public ScheduledActionRunnable(TrackedBaseActivity owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      TrackedBaseActivity owner = this.owner;
      switch (kind) {
         default: {
            Context context = (BackupActivity) owner;
            ((NotificationManager) context.getSystemService("notification")).cancel(7000);
            return;
         }
      }
   }
}
