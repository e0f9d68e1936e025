/*
 * Downloads one backup file from Drive by id on a background thread and decodes it as UTF-8 text.
 * On the main thread it hands the text to the BackupStorageView module, which performs the restore
 * and reports to callback. A download failure cancels the task, so the error reaches callback
 * through onCancelled instead.
 */
package app.cloud;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;

import app.backup2.BackupStorageView;
import app.callback.ResultCallback;
import app.di2.Modules;
import drive.DriveClient;

public final class RestoreBackupTask extends AsyncTask<String, Void, String> {

    public DriveClient driveClient;

    public Exception exception;

    /** Hears how the restore ended, or why the download failed. */
    public ResultCallback<Void, Exception> callback;

    public RestoreBackupTask() {

    }

    @Override
    public final String doInBackground(String... params) {
        String backupData;
        try {
            // The first execute argument is the Drive file id. Calling execute with no arguments
            // throws here, and that is reported as an error.
            String fileId = params[0];
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            DriveClient driveClient = this.driveClient;
            DriveClient.Files files = driveClient.new Files();
            files.new GetExistingBackup(fileId).download(outputStream);
            backupData = outputStream.toString("UTF-8");
        } catch (Exception e) {
            exception = e;
            cancel(true);
            return null;
        }
        return backupData;
    }

    @Override
    public final void onPostExecute(String result) {
        Modules.get(BackupStorageView.class).restoreBackup(result, callback);
    }

    @Override
    public final void onCancelled() {
        if (exception != null) {
            callback.onError(exception);
        }
    }
}
