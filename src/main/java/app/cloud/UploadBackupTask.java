/*
 * Uploads one backup to Drive and, on success, updates the stored upload time and counts uploads
 * toward a cleanup. doInBackground writes the backup content to tempFile, then creates the Drive
 * file with metadata and that file as media. On the main thread, onPostExecute records the
 * backup's creation time, reports success and increments backupsSinceCleanup. Once the counter
 * reaches 20, it starts a BackupCloudCleanupTask, which resets the counter only when it succeeds.
 * Errors are stored, the task is cancelled, and onCancelled passes them to the listener's
 * callback.
 */
package app.cloud;

import android.os.AsyncTask;


import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Collections;

import org.json.JSONException;

import app.backup.BackupFileWriter;
import app.backup.BackupMetadata;
import app.di2.AppPreferences;
import drive.DriveClient;
import app.backup.drive.DriveBackupManager;
import app.backup.drive.DriveBackupManager.UploadCallback;
import drivemodel.DriveFile;
import httpcontent.FileContent;

/**
 * Laddar upp en backup till appDataFolder i Google Drive.
 *
 * Efter 20 uppladdningar startas rensningen av äldre backup-filer.
 */
public final class UploadBackupTask extends AsyncTask<BackupFileWriter, Void, Void> {

    public DriveClient driveClient;

    public UploadCallback listener;

    public Exception exception;

    public BackupFileWriter backupData;

    /**
     * Must be set before execute, because uploadBackup writes to this file and nothing here
     * creates it.
     */
    public File tempFile;

    /**
     * Named after metadata.m_createdAt and tagged app_file_type=backup in appDataFolder. The
     * description carries the metadata JSON that LoadBackupsTask parses back.
     */
    public final void uploadBackup(BackupFileWriter backup) throws IOException, JSONException {
        BackupMetadata metadata = backup.metadata;
        DriveFile driveFile = new DriveFile();
        driveFile.setName(String.valueOf(metadata.m_createdAt));
        driveFile.setDescription(backup.metadata.toJson().toString());
        driveFile.setParents(Collections.singletonList("appDataFolder"));
        driveFile.setAppProperties(Collections.singletonMap("app_file_type", "backup"));

        // Backupen skrivs till en temporär fil som sedan laddas upp
        File tempFile = this.tempFile;
        // try-with-resources closes and flushes the writer before the upload reads the file, so
        // the uploaded content is complete.
        try (Writer writer = new BufferedWriter(new FileWriter(tempFile))) {
            writer.write(backup.content);
        }

        FileContent mediaContent = new FileContent(tempFile, "application/json");
        DriveClient driveClient = this.driveClient;
        driveClient.new Files().create(driveFile, mediaContent).execute();
    }

    public UploadBackupTask() {

    }

    @Override
    public final Void doInBackground(BackupFileWriter... params) {
        try {
            backupData = params[0];
            uploadBackup(backupData);
        } catch (Exception e) {
            exception = e;
            cancel(true);
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        UploadCallback listener = this.listener;
        BackupFileWriter backupData = this.backupData;
        // The stored time is the backup's own creation time, the same value used as its Drive file
        // name.
        AppPreferences.write(AppPreferences.lastUploadedBackupTime, backupData.metadata.m_createdAt);
        listener.callback.onSuccess();
        DriveBackupManager owner = listener.owner;
        AppPreferences.PrefKey counterKey = AppPreferences.backupsSinceCleanup;
        // The counter lives in AppPreferences, so it persists across task instances; the cast
        // assumes the key holds an Integer.
        AppPreferences.write(counterKey, ((Integer) AppPreferences.read(counterKey)).intValue() + 1);
        // Efter 20 uppladdningar raderas backup-filerna från position 100 och framåt
        if (((Integer) AppPreferences.read(counterKey)).intValue() >= 20) {
            DriveClient driveClient = listener.driveClient;
            BackupCloudCleanupTask cleanupTask = new BackupCloudCleanupTask();
            cleanupTask.exception = null;
            cleanupTask.startIndex = 100;
            cleanupTask.driveClient = driveClient;
            cleanupTask.owner = listener;
            cleanupTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    @Override
    public final void onCancelled() {
        if (exception != null) {
            listener.callback.onError(exception);
        }
    }
}
