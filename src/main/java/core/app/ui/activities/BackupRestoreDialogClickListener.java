package core.app.ui.activities;

import android.view.View;
import androidx.datastore.preferences.protobuf.e_2;
import app.util2.DialogFactory;
import java.time.LocalDateTime;
import net.dordaren.view.activities.DebugDialogsActivity;

/**
 * Debug menu item: shows the restore-backup dialog with sample numbers (a backup made now, 250 entries, 1.5 MB); its button only closes it, so the dialog can be checked on its own.
 */
public final class BackupRestoreDialogClickListener implements View.OnClickListener {
    public final DebugDialogsActivity activity;

    public BackupRestoreDialogClickListener(DebugDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogFactory.buildRestoreBackupDialog(activity, LocalDateTime.now(), 250, 1_500_000L, new e_2()).show();
    }
}
