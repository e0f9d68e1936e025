/*
 * Reacts to the result of a Drive backup upload. Success resets both auto-backup failure counters
 * to zero and starts a background asset sync in both directions. An error that is not a network
 * exception raises the fatal-failure counter through AutoBackupModule.reportError.
 */
package app.backup2;

import static app.di2.AppPreferences.autoBackupFailedConnectivityError;
import static app.di2.AppPreferences.autoBackupFailedFatalError;

import app.analytics.ErrorReporter;
import app.welratro.AssetsSyncContract;
import app.backup.drive.DriveBackupApi;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.sync.WelraTroRequest;

public final class BackupPerformCallback implements DriveBackupApi.BackupCompletionCallback {

  public final DriveUploadCallback owner;

  public BackupPerformCallback(DriveUploadCallback outer) {
    owner = outer;
  }

  @Override public void onSuccess() {
    // Backup was successfully created -> clear error count
    AppPreferences.write(autoBackupFailedConnectivityError, 0);
    AppPreferences.write(autoBackupFailedFatalError, 0);
    ErrorReporter.logEvent("backup_auto_created");
    AssetsSyncContract assetsSync = Modules.get(AssetsSyncContract.class);
    WelraTroRequest request = new WelraTroRequest();
    // A sync that is not marked as user-triggered, uploads and downloads, and has resetFlags and
    // the missing-assets check turned off.
    request.resetFlags = false;
    request.shouldUpload = true;
    request.shouldDownload = true;
    request.triggeredByUser = false;
    request.checkMissingAssetsAfterwards = false;
    assetsSync.startSync(request);
  }

  @Override public void onError(Exception e) {
    // Network failures do not count toward the fatal-failure notification.
    if (!ErrorReporter.isNetworkException(e)) {
      AutoBackupModule.reportError(owner.module, "backup_drive_error_perform_backup_failed");
    }
  }
}
