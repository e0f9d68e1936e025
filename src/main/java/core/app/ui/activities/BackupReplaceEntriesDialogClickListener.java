package core.app.ui.activities;

import android.view.View;
import androidx.datastore.preferences.protobuf.StatelessCallbacks;

import app.util2.DialogFactory;

import net.dordaren.view.activities.DebugDialogsActivity;

/**
 * Debug dialogs row "backup replace entries": shows the dialog for replacing 250 journal entries
 * with a backup of 150; its button only closes it here.
 */
public final class BackupReplaceEntriesDialogClickListener implements View.OnClickListener {
    public final DebugDialogsActivity activity;

    public BackupReplaceEntriesDialogClickListener(DebugDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogFactory.buildReplaceBackupDialog(activity, 250, 150, new StatelessCallbacks()).show();
    }
}
