/*
 * Finishes loading the backup screen once Drive has listed the backups: it closes the loading
 * dialog, refreshes the backup status and, when the activity asked for auto backups, turns the
 * item1 switch on.
 */
package backup;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import net.dordaren.R;
import net.dordaren.view.activities.backup.BackupActivity;

import app.backup.BackupFileInfo;
import app.backup.drive.DriveBackupApi;

import ui.binding.MainMenuBinding;

public final class BackupListLoadedCallback implements DriveBackupApi.BackupListCallback {

    public final BackupLoadHandler owner;

    public BackupListLoadedCallback(BackupLoadHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Exception error) {
        owner.activity.handleBackupError(R.string.error_occurred_check_connectivity_and_try_again_later, error);
    }

    @Override
    public final void onBackupsListed(List<BackupFileInfo> backupsList) {
        BackupActivity activity = owner.activity;
        activity.dismissLoading();
        activity.updateBackupStatus(activity.presenter.getSyncState(), false);
        // Clearing m_bTurnOnAutoBackups first makes this happen at most once per request;
        // BackupRunnable type 0 then checks the switch 300 ms later on the main thread. If the
        // switch is already on, the flag stays set.
        if (activity.m_bTurnOnAutoBackups && !((MainMenuBinding) activity.binding).item1.getSwitch().isChecked()) {
            activity.m_bTurnOnAutoBackups = false;
            new Handler(Looper.getMainLooper()).postDelayed(new BackupRunnable(0, activity), 300L);
        }
    }
}
