package core.app.ui.activities;

import android.view.View;
import androidx.datastore.preferences.protobuf.StatelessCallbacks;

import java.time.LocalDateTime;

import app.util2.DialogFactory;

import net.dordaren.view.activities.DebugDialogsActivity;

/**
 * Debug dialogs row "backup restore": shows the restore dialog for a sample backup made now, of
 * 250 entries and 1.5 MB; its button only closes it here.
 */
public final class BackupRestoreDialogClickListener implements View.OnClickListener {
    public final DebugDialogsActivity activity;

    public BackupRestoreDialogClickListener(DebugDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogFactory.buildRestoreBackupDialog(activity, LocalDateTime.now(), 250, 1_500_000L, new StatelessCallbacks()).show();
    }
}
