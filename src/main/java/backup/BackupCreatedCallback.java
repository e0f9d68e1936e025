/*
 * Final step of the Drive backup chain: once the upload ends, it updates the backup screen and, on
 * success, starts a two-way asset sync. It reaches the BackupActivity through owner.owner.target,
 * so the BackupUploadCallback it holds must come from a type-0 BackupResultHandler.
 */
package backup;

import android.widget.Toast;

import net.dordaren.R;
import net.dordaren.view.activities.backup.BackupActivity;

import app.analytics.ErrorReporter;

import app.welratro.AssetsSyncContract;

import app.backup.drive.DriveBackupApi;

import app.di2.Modules;

import app.sync.WelraTroRequest;

public final class BackupCreatedCallback implements DriveBackupApi.BackupCompletionCallback {

    public final BackupUploadCallback owner;

    public BackupCreatedCallback(BackupUploadCallback owner) {
        this.owner = owner;
    }

    /**
     * Upload failures show the connectivity message, though handleBackupError may instead open a
     * Play services dialog, an auth recovery screen or the storage-full dialog.
     */
    @Override
    public final void onError(Exception error) {
        ((BackupActivity) owner.owner.target).handleBackupError(R.string.error_occurred_check_connectivity_and_try_again_later, error);
    }

    @Override
    public final void onSuccess() {
        BackupResultHandler handler = owner.owner;
        ((BackupActivity) handler.target).dismissLoading();
        BackupActivity activity = (BackupActivity) handler.target;
        activity.updateBackupStatus(activity.presenter.getSyncState(), false);
        Toast.makeText((BackupActivity) handler.target, R.string.backup_created, Toast.LENGTH_LONG).show();
        ErrorReporter.logEvent("backup_created");
        // The sync starts only after the loading dialog, status, toast and event are handled. The
        // request is set field by field, so any field not set here keeps WelraTroRequest's
        // default.
        AssetsSyncContract syncContract = Modules.get(AssetsSyncContract.class);
        WelraTroRequest request = new WelraTroRequest();
        request.resetFlags = false;
        request.shouldUpload = true;
        request.shouldDownload = true;
        request.triggeredByUser = true;
        request.checkMissingAssetsAfterwards = false;
        syncContract.startSync(request);
    }
}
