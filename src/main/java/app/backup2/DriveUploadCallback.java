/*
 * Receives the freshly written backup and passes it to DriveBackupApi for upload, along with the
 * signed-in DriveClient and the local last-backup file. The upload outcome goes to a
 * BackupPerformCallback.
 */
package app.backup2;

import java.io.File;

import app.analytics.ErrorReporter;
import drive.DriveClient;
import app.backup.BackupFileWriter;
import app.backup.drive.DriveBackupApi;
import app.callback.ResultCallback;
import app.di2.Modules;

public final class DriveUploadCallback implements ResultCallback<BackupFileWriter, Exception> {

  public final AutoBackupModule module;

  public final DriveClient signIn;

  public DriveUploadCallback(AutoBackupModule module, DriveClient signIn) {
    this.module = module;
    this.signIn = signIn;
  }

  @Override public void onSuccess(BackupFileWriter result) {
    DriveBackupApi backupApi = Modules.get(DriveBackupApi.class);
    BackupPerformCallback callback = new BackupPerformCallback(this);
    File backupFile = Modules.get(BackupStorageView.class).getLastBackupFile();
    //noinspection ConstantConditions
    backupApi.uploadBackup(result, signIn, callback, backupFile);
  }

  /**
   * Export failures are only reported. They do not raise either auto-backup failure counter.
   */
  @Override public void onError(Exception requestResult) {
    ErrorReporter.report(requestResult);
  }
}
