package backup;

import android.app.Activity;
import android.content.Intent;

import net.dordaren.R;
import net.dordaren.view.activities.backup.RestoreBackupActivity;

import app.backup.BackupFileInfo;
import app.backup.drive.DriveBackupApi;
import app.callback.ResultCallback;
import app.callback.ResultListener;
import app.di2.Modules;
import app.util2.ThemeColors;
import drive.DriveClient;

/**
 * Restores the chosen Drive backup once sign-in hands over the Drive client. The screen then
 * closes with WAS_BACKUP_RESTORED, and with PRIMARY_COLOR_CHANGED when the restored settings chose
 * other theme colours than the ones in use when the restore started.
 */
public final class AppConfigEntry implements ResultListener<DriveClient>, ResultCallback<Void, Exception> {
    public final RestoreBackupActivity activity;
    public final BackupFileInfo backupFileInfo;
    public final ThemeColors themeColors;

    public AppConfigEntry(RestoreBackupActivity activity, BackupFileInfo backupFileInfo, ThemeColors themeColors) {
        this.activity = activity;
        this.backupFileInfo = backupFileInfo;
        this.themeColors = themeColors;
    }

    @Override
    public void onResult(DriveClient driveClient) {
        activity.showLoading(R.string.restore_in_progress);
        Modules.get(DriveBackupApi.class).downloadBackup(backupFileInfo, driveClient, this);
    }

    @Override
    public void onSuccess(Void result) {
        activity.dismissLoading();
        Intent data = new Intent();
        data.putExtra("WAS_BACKUP_RESTORED", true);
        data.putExtra("PRIMARY_COLOR_CHANGED", ThemeColors.current() != themeColors);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onError(Exception exception) {
        activity.handleBackupError(R.string.error_occurred_check_connectivity_and_try_again_later, exception);
    }
}
