/*
 * Works like the backup screen's loader but for restore: one loading message, then a backup
 * listing whose answer goes to RestoreListCallback, which reaches the activity through this
 * handler.
 */
package backup;

import drive.DriveClient;
import net.dordaren.R;
import net.dordaren.view.activities.backup.RestoreBackupActivity;

import app.backup.drive.DriveBackupApi;
import app.callback.ResultListener;
import app.di2.Modules;

/**
 * Runs once sign-in gives a DriveClient, then lists backups for the restore screen.
 */
public final class RestoreLoadHandler implements ResultListener {
    public final RestoreBackupActivity activity;

    public RestoreLoadHandler(RestoreBackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // A result that is not a DriveClient throws ClassCastException.
        DriveClient driveClient = (DriveClient) result;
        int[] messageResIds = {R.string.loading};
        activity.showLoading(messageResIds);
        Modules.get(DriveBackupApi.class).listBackups(driveClient, new RestoreListCallback(this));
    }
}
