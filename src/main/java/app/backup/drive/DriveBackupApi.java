package app.backup.drive;

import app.callback.ResultCallback;

import java.io.File;
import java.util.List;

import app.backup.BackupFileInfo;
import app.backup.BackupFileWriter;

import drive.DriveClient;

/**
 * Drive backup operations. Upload, listing and restore report back through their callbacks.
 */
public interface DriveBackupApi {

    /**
     * DriveBackupManager returns -1 here after resetLastBackupTime.
     */
    long getLastBackupTime();

    /** The backup is written to backupFile, then uploaded from it. */
    void uploadBackup(BackupFileWriter backupFileWriter, DriveClient driveClient, BackupCompletionCallback callback,
                      File backupFile);

    void listBackups(DriveClient driveClient, BackupListCallback backupListCallback);

    /** Downloads the backup and restores it; the callback hears how the restore ended. */
    void downloadBackup(BackupFileInfo backupFileInfo, DriveClient driveClient,
                        ResultCallback<Void, Exception> callback);

    void resetLastBackupTime();

    /**
     * Receives the outcome of uploadBackup.
     */
    interface BackupCompletionCallback {
        void onSuccess();

        void onError(Exception exception);
    }

    /**
     * Receives the backups found by listBackups, or the error.
     */
    interface BackupListCallback {
        void onBackupsListed(List<BackupFileInfo> backups);

        void onError(Exception exception);
    }
}
