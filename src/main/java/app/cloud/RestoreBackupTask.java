package app.cloud;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;

import backupui.RestoreViewHolder;
import app.di2.Modules;
import drive.DriveClient;
import net.dordaren.R;
import restore.RestoreHost;
import restore.RestoreResultListener;
import restore.RestoreState;
import services.BackupRestorer;

public final class RestoreBackupTask extends AsyncTask<String, Void, String> {

    public DriveClient driveClient;

    public Exception exception;

    public RestoreViewHolder holder;

    public RestoreBackupTask() {

    }

    @Override
    public final String doInBackground(String... params) {
        String backupData;
        try {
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
        RestoreHost host = (RestoreHost) holder.host;
        Modules.get(BackupRestorer.class).restoreBackup(result, new RestoreResultListener(host));
    }

    @Override
    public final void onCancelled() {
        if (exception != null) {
            ((RestoreState) ((RestoreHost) holder.host).state).activity.handleBackupError(R.string.error_occurred_check_connectivity_and_try_again_later, exception);
        }
    }
}
