/*
 * Handles the silent Drive sign-in started by AutoBackupModule. On success it creates an
 * automatic, non-anonymized backup and routes it to DriveUploadCallback. On failure it counts
 * no-connection results, opens a binding when the result needs resolution, or reports any other
 * code as a fatal error.
 */
package app.backup2;

import static app.di2.AppPreferences.autoBackupFailedConnectivityError;

import app.analytics.ErrorReporter;
import drive.DriveClient;
import app.callback.ResultCallback;
import app.di2.AppPreferences;
import app.di2.Modules;
import results.DriveResult;
import app.util2.NotificationHelper;
import app.listeners.BaseBindingActivity;

public final class SignInCallback implements ResultCallback<DriveClient, DriveResult> {

  public final AutoBackupModule module;

  public SignInCallback(AutoBackupModule module) {
    this.module = module;
  }

  @Override public void onSuccess(DriveClient success) {
    BackupStorageView backupStorage = Modules.get(BackupStorageView.class);
    backupStorage.createBackup(true, false, new DriveUploadCallback(module, success));
  }


  @Override public void onError(DriveResult errorResult) {
    if (DriveResult.NO_CONNECTION.equals(errorResult)) {
      // The seventh no-connection result since the counter was last cleared shows the failure
      // notification and resets the count. For example, a stored 6 becomes 7, triggers the
      // notification and is written back as 0.
      int failedCount =
          (int) AppPreferences.<Integer>read(autoBackupFailedConnectivityError) + 1;
      if (failedCount >= 7) {
        ErrorReporter.log("Show backup failed notification");
        NotificationHelper.showBackupFailedNotification(module.context);
        ErrorReporter.logEvent("backup_auto_error_failed_notif_connect");
        AppPreferences.write(autoBackupFailedConnectivityError, 0);
      } else {
        AppPreferences.write(autoBackupFailedConnectivityError, failedCount);
      }
    } else if (DriveResult.ERROR_NEEDS_RESOLUTION.equals(errorResult)) {
      BaseBindingActivity activity = Modules.get(BaseBindingActivity.class);
      activity.createBinding();
    } else {
      // The event name keeps at most the first 15 characters of the code.
      String error = errorResult.getCode();
      AutoBackupModule.reportError(module,
          "backup_drive_err_sign_in_" + error.substring(0, Math.min(15, error.length())));
    }
  }
}
