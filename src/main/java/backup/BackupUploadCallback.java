/*
 * Links backup export to the Drive upload. When export succeeds it uploads the written backup;
 * when it fails it reports through the backup screen held in owner.target. The upload outcome goes
 * to BackupCreatedCallback, which reaches back through this object's owner.
 */
package backup;

import drive.DriveClient;
import java.io.File;

import net.dordaren.R;
import net.dordaren.view.activities.backup.BackupActivity;

import app.backup.BackupFileWriter;
import app.backup.drive.DriveBackupApi;
import app.backup2.BackupStorageView;
import app.callback.ResultCallback;
import app.di2.Modules;

/**
 * Second step of creating a backup: receives the exported BackupFileWriter and uploads it with the
 * DriveClient from sign-in.
 */
public final class BackupUploadCallback implements ResultCallback {
    public final BackupResultHandler owner;
    public final DriveClient driveService;

    public BackupUploadCallback(BackupResultHandler owner, DriveClient driveClient) {
        this.owner = owner;
        driveService = driveClient;
    }

    /**
     * error must be an Exception. Export failures use the cannot-be-created message, unlike upload
     * failures, which use the connectivity message.
     */
    @Override
    public final void onError(Object error) {
        Exception exception = (Exception) error;
        ((BackupActivity) owner.target).handleBackupError(R.string.backup_cannot_be_created, exception);
    }

    @Override
    public final void onSuccess(Object result) {
        BackupFileWriter writer = (BackupFileWriter) result;
        int defaultId = BackupActivity.DEFAULT_ID;
        DriveBackupApi drive = Modules.get(DriveBackupApi.class);
        BackupCreatedCallback callback = new BackupCreatedCallback(this);
        // The file comes from BackupStorageView's last backup at the moment of upload and is
        // passed alongside the writer.
        File backupFile = Modules.get(BackupStorageView.class).getLastBackupFile();
        drive.uploadBackup(writer, driveService, callback, backupFile);
    }
}
