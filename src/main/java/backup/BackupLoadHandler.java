/*
 * Shows a single loading message and asks DriveBackupApi to list backups, passing
 * BackupListLoadedCallback, which reaches back to this handler's activity.
 */
package backup;

import drive.DriveClient;
import net.dordaren.R;
import net.dordaren.view.activities.backup.BackupActivity;

import app.backup.drive.DriveBackupApi;
import app.callback.ResultListener;
import app.di2.Modules;

/**
 * Runs once sign-in gives a DriveClient, then lists backups for the backup screen.
 */
public final class BackupLoadHandler implements ResultListener {
    public final BackupActivity activity;

    public BackupLoadHandler(BackupActivity activity) {
        this.activity = activity;
    }

    /**
     * A result that is not a DriveClient throws ClassCastException.
     */
    @Override
    public final void onResult(Object result) {
        DriveClient driveClient = (DriveClient) result;
        int[] messageResIds = {R.string.loading};
        activity.showLoading(messageResIds);
        Modules.get(DriveBackupApi.class).listBackups(driveClient, new BackupListLoadedCallback(this));
    }
}
