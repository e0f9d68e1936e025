package core.app.ui.activities;

import android.view.View;
import androidx.datastore.preferences.protobuf.e_2;
import app.util2.DialogFactory;
import net.dordaren.view.activities.DebugDialogsActivity;

/**
 * Debug menu item: shows the replace-entries dialog with sample counts (250 entries now, 150 in the backup); its button only closes it, so the dialog can be checked on its own.
 */
public final class BackupReplaceEntriesDialogClickListener implements View.OnClickListener {
    public final DebugDialogsActivity activity;

    public BackupReplaceEntriesDialogClickListener(DebugDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogFactory.buildReplaceBackupDialog(activity, 250, 150, new e_2()).show();
    }
}
