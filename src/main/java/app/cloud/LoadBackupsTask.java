/*
 * Lists the backup files in the Drive appDataFolder and turns each usable one into a
 * BackupFileInfo, with the request running on an AsyncTask background thread. listBackups skips
 * incomplete entries and parses the description JSON into metadata. onPostExecute then stores the
 * newest creation time as the last uploaded backup time, or resets it through the listener's
 * owner, before passing the list to the listener's callback. A failure is stored and the task
 * cancelled, and onCancelled reports the error. driveClient and listener must be set before
 * execute.
 */
package app.cloud;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.ErrorReporter;
import apitypes.FileSize;
import app.backup.BackupFileInfo;
import app.backup.BackupMetadata;
import app.di2.AppPreferences;
import drive.DriveClient;
import app.backup.drive.DriveBackupManager.ListBackupsCallback;
import drivemodel.DriveFile;
import drivemodel.DriveFileList;

public final class LoadBackupsTask extends AsyncTask<Void, Void, List<BackupFileInfo>> {

    public DriveClient driveClient;

    public Exception exception;

    public ListBackupsCallback listener;

    public LoadBackupsTask() {

    }

    public final ArrayList<BackupFileInfo> listBackups() throws IOException {
        DriveClient driveClient = this.driveClient;
        String method = "GET"; // Google Drive Files.list
        DriveClient.Files.Query query = new DriveClient.Files.Query(driveClient, method, "files", null, DriveFileList.class);
        query.enableAllDrives();
        query.enableTeamDrives();
        query.setFields("nextPageToken, files(id, name, description, createdTime, size)");
        query.setQuery("'appDataFolder' in parents and mimeType != 'application/vnd.google-apps.folder'");
        // Only this first response is read, so at most 100 files are considered even though
        // nextPageToken is requested.
        query.setPageSize(100);
        DriveFileList driveFileList = query.execute();

        ArrayList<BackupFileInfo> backupFileInfos = new ArrayList<BackupFileInfo>();
        List<DriveFile> driveFiles = driveFileList.getFiles();
        if (driveFiles != null) {
            for (DriveFile driveFile : driveFiles) {
                // fileName in the result holds the Drive file id, not the file's display name.
                String listFileName = driveFile.getId();
                String checksum = driveFile.getChecksum();
                String description = driveFile.getDescription();
                FileSize size = driveFile.getSize();
                Long createdAt = driveFile.getCreatedTime();

                boolean isValid = true;
                // Files missing id, checksum, description, size or creation time are skipped silently.
                // Description is among the required fields.
                for (Object p : new Object[]{listFileName, checksum, description, size, createdAt}) {
                    if (p == null) {
                        isValid = false;
                        break;
                    }
                }
                if (!isValid) {
                    continue;
                }

                try {
                    // The description is the metadata JSON written at upload. A description that
                    // is not valid JSON is reported and only that file is dropped, while the rest
                    // of the list is still built.
                    BackupMetadata metadata = BackupMetadata.fromJson(new JSONObject(description));
                    long fileSize = size.bytes;
                    long createdTime = createdAt;
                    BackupFileInfo backupFileInfo = new BackupFileInfo();
                    backupFileInfo.fileName = listFileName;
                    backupFileInfo.metadata = metadata;
                    backupFileInfo.fileSize = fileSize;
                    // modifiedAt holds the Drive creation time, and onPostExecute compares this
                    // value to find the latest backup.
                    backupFileInfo.modifiedAt = createdTime;
                    backupFileInfos.add(backupFileInfo);
                } catch (JSONException e) {
                    ErrorReporter.report(e);
                }
            }
        }
        return backupFileInfos;
    }

    @Override
    public final List<BackupFileInfo> doInBackground(Void... params) {
        try {
            return listBackups();
        } catch (Exception e) {
            exception = e;
            // Cancelling makes AsyncTask skip onPostExecute, so a listing error never resets the
            // last backup time.
            cancel(true);
        }
        return null;
    }

    @Override
    public final void onPostExecute(List<BackupFileInfo> backupFileInfo) {
        // An empty or null list resets the last backup time. Otherwise the entry with the newest
        // creation time is taken as the latest, whatever the listing order.
        if (backupFileInfo != null) {
            int size = backupFileInfo.size();
            if (size > 0) {
                BackupFileInfo latestBackup = backupFileInfo.get(0);
                for (BackupFileInfo info : backupFileInfo) {
                    if (info.modifiedAt > latestBackup.modifiedAt) {
                        latestBackup = info;
                    }
                }
                AppPreferences.write(AppPreferences.lastUploadedBackupTime, latestBackup.modifiedAt);
            } else {
                listener.owner.resetLastBackupTime();
            }
        } else {
            listener.owner.resetLastBackupTime();
        }
        // Success is reported even when the list is empty, after the last backup time has been
        // reset.
        listener.callback.onSuccess(backupFileInfo);
    }

    @Override
    public final void onCancelled() {
        if (exception != null) {
            // If the task is cancelled with no stored exception, the listener hears nothing.
            listener.callback.onError(exception);
        }
    }
}
