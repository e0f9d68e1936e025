/*
 * Dispatches a click on type: 0 opens a restore confirmation dialog for a backup file, and any
 * other value reports a store item click to the row's presenter. holder and item are cast to the
 * types each branch expects, so callers must pair them with the right type.
 */
package app.ui3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.BackupFileInfo;
import app.storelist.ItemViewHolder;
import app.util2.DateFormats;
import app.util2.DialogFactory;
import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.view.activities.backup.RestoreBackupActivity;
import net.dordaren.view.activities.backup.RestoreBackupListener;

public final class BackupClickListener implements View.OnClickListener {

  public final int type;
  public final RecyclerView.ViewHolder holder;
  public final Object item;

  public BackupClickListener(RecyclerView.ViewHolder holder, Object item, int type) {
    this.type = type;
    this.holder = holder;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    switch (type) {
      case 0 -> {
        app.ui3.BackupListAdapter.BackupViewHolder backupHolder = (app.ui3.BackupListAdapter.BackupViewHolder) holder;
        BackupFileInfo backupInfo = (BackupFileInfo) item;
        // The dialog is stored on the activity before it is shown, so the activity keeps a
        // reference to the open dialog. It shows the backup's formatted creation time, file name
        // and size, and hands the choice to a RestoreBackupListener bound to this backup.
        RestoreBackupActivity activity = backupHolder.activity;
        (activity.restoreDialog =
                DialogFactory.buildBackupRestoringDialog(
                    activity,
                    DateFormats.formatDateTime(backupInfo.createdAt),
                    backupInfo.file.name,
                    backupInfo.size,
                    new RestoreBackupListener(activity, backupInfo)))
            .show();
      }
      default -> {
        var itemHolder = (ItemViewHolder) holder;
        var item_ = (StoreItemWithFlag) item;
        // Only the wrapped store item goes to the presenter, not its flag.
        itemHolder.presenter.onItemClick(item_.storeItem);
      }
    }
  }
}
