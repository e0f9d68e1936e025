package app.backup.drive;

import app.backup.BackupData;

import java.io.File;
import java.util.List;

import app.backup.BackupFileInfo;
import app.backup.BackupFileWriter;

import drive.DriveClient;

/**
 * Drive backup operations. Upload and listing report back through the callbacks below, while
 * downloadBackup takes no callback.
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

    void downloadBackup(BackupFileInfo backupFileInfo, DriveClient driveClient,
                        BackupData backupData);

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
