package app.cloud;

import android.os.AsyncTask;

import app.backup.drive.DriveBackupManager;

import java.io.IOException;
import java.util.List;

import app.analytics.ErrorReporter;
import app.di2.AppPreferences;
import drive.DriveClient;
import app.backup.drive.AssetCleanupCallback;
import drivemodel.DriveFile;
import drivemodel.DriveFileList;

/**
 * Raderar backup-filer i appDataFolder från position startIndex och framåt
 * och startar därefter rensningen av oanvända asseter.
 */
public final class BackupCloudCleanupTask extends AsyncTask<Void, Void, Void> {

    public DriveBackupManager.UploadCallback owner;

    public DriveClient driveClient;

    public int startIndex; // filer från denna position i listan raderas

    public Exception exception;

    public BackupCloudCleanupTask() {

    }

    /**
     * Lists at most 1000 files in one request, newest first, so the files at or after startIndex
     * are the oldest ones.
     */
    public final List<DriveFile> listAppDataFiles() throws IOException {
        DriveClient driveClient = this.driveClient;
        String method = "GET"; // Google Drive Files.list
        DriveClient.Files.Query query = new DriveClient.Files.Query(driveClient, method, "files", null, DriveFileList.class);
        query.enableAllDrives();
        query.enableTeamDrives();
        query.setFields("nextPageToken, files(id, createdTime)");
        query.setQuery("'appDataFolder' in parents and mimeType != 'application/vnd.google-apps.folder'");
        query.setPageSize(1000); // controls how many entries we get when listing
        query.setOrderBy("createdTime desc");
        return query.execute().getFiles();
    }

    @Override
    public final Void doInBackground(Void... params) {
        try {
            List<DriveFile> driveFiles = listAppDataFiles();
            // With startIndex 100 and 130 files, indices 100 to 129 (30 files) are deleted. With
            // 100 files or fewer, nothing is deleted.
            if (driveFiles.size() > startIndex) { 
                for (int i = startIndex; i < driveFiles.size(); i++) {
                    DriveFile driveFile = driveFiles.get(i);
                    driveClient.new Files().new Delete(driveFile.getId()).execute();
                }
            }
        } catch (Exception e) {
            // A failure midway keeps earlier deletions, leaves the counter unchanged and skips the
            // asset cleanup.
            exception = e;
            cancel(true);
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        if (exception != null) {
            // Network failures are not logged as an event.
            if (!ErrorReporter.isNetworkException(exception)) {
                ErrorReporter.logEvent("backup_drive_error_cleanup");
            }
        } else {
            // The counter reset and the asset cleanup happen only after the whole delete loop
            // succeeded.
            AppPreferences.write(AppPreferences.backupsSinceCleanup, 0);
            new AssetsCloudCleanupTask(owner.driveClient, new AssetCleanupCallback()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public final void onCancelled() {
        if (exception != null) {
            if (!ErrorReporter.isNetworkException(exception)) {
                ErrorReporter.logEvent("backup_drive_error_cleanup");
            }
        }
    }
}
