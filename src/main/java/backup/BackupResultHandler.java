/*
 * Starts the next step after a result arrives. For the backup screen it creates a backup file and
 * hands it to BackupUploadCallback; otherwise it fetches the latest entry id before the imported
 * backup data is used. Later callbacks in the backup chain read target back through this object.
 */
package backup;

import drive.DriveClient;
import net.dordaren.R;
import net.dordaren.view.activities.backup.BackupActivity;

import app.welratro.EntryAssetsModule;
import app.backup.ImportedBackupData;
import app.backup2.BackupExportCallback;
import app.backup2.BackupStorageView;
import app.callback.ResultListener;
import app.callbacks.CallbackSwitch;
import app.core2.AppComponent;
import app.di2.Modules;

/**
 * type is fixed by the constructor. Type 0 holds a BackupActivity and expects a DriveClient result;
 * type 1 holds a BackupExportCallback and expects ImportedBackupData. A mismatched result throws
 * ClassCastException.
 */
public final class BackupResultHandler implements ResultListener {

    public final int type;
    public final Object target;

    public BackupResultHandler(BackupActivity activity) {
        this.type = 0;
        this.target = activity;
    }

    public BackupResultHandler(AppComponent component, BackupExportCallback callback) {
        this.type = 1;
        this.target = callback;
    }

    @Override
    public final void onResult(Object result) {
        switch (type) {
            case 0: {
                DriveClient driveClient = (DriveClient) result;
                ((BackupActivity) target).showLoading(R.string.backup_in_progress);
                // BackupUploadCallback keeps driveClient for the upload that follows a successful
                // export.
                Modules.get(BackupStorageView.class).createBackup(false, false, new BackupUploadCallback(this, driveClient));
                return;
            }
            default: {
                ImportedBackupData backupData = (ImportedBackupData) result;
                // CallbackSwitch type 1 gets both this handler and the imported data, so the next
                // step can reach target and backupData together.
                Modules.get(EntryAssetsModule.class).loadLatestEntryId(new CallbackSwitch(1, this, backupData));
                return;
            }
        }
    }
}
