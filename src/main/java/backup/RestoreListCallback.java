/*
 * Fills the restore screen once Drive has listed the backups: a non-empty list goes into the
 * adapter, and topContainer is hidden or shown depending on whether any backup exists.
 */
package backup;

import java.util.List;

import ui.binding.RecyclerListBinding2;

import net.dordaren.R;
import net.dordaren.view.activities.backup.RestoreBackupActivity;

import app.backup.BackupFileInfo;
import app.backup.drive.DriveBackupApi;
import app.ui3.BackupListAdapter;

public final class RestoreListCallback implements DriveBackupApi.BackupListCallback {
    public final RestoreLoadHandler owner;

    public RestoreListCallback(RestoreLoadHandler owner) {
        this.owner = owner;
    }

    /**
     * Listing failures show the connectivity message, and handleBackupError closes the loading
     * dialog.
     */
    @Override
    public final void onError(Exception error) {
        owner.activity.handleBackupError(R.string.error_occurred_check_connectivity_and_try_again_later, error);
    }

    @Override
    public final void onBackupsListed(List<BackupFileInfo> backups) {
        RestoreLoadHandler handler = owner;
        handler.activity.dismissLoading();
        // A null or empty list shows topContainer (View.VISIBLE, 0) and leaves the adapter's
        // earlier list in place. One or more backups replace the adapter's list and hide
        // topContainer (View.GONE, 8).
        if (backups != null && backups.size() > 0) {
            BackupListAdapter adapter = handler.activity.adapter;
            adapter.backups = backups;
            adapter.notifyDataSetChanged();
            ((RecyclerListBinding2) handler.activity.binding).topContainer.setVisibility(8);
            return;
        }
        ((RecyclerListBinding2) handler.activity.binding).topContainer.setVisibility(0);
    }
}
