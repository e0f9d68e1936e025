package core.app.ui.activities;

import android.view.View;
import androidx.datastore.preferences.protobuf.e_2;
import app.util2.DialogFactory;
import net.dordaren.view.activities.DebugDialogsActivity;

/**
 * Debug menu item: shows the backup log-out dialog; its button only closes it, so the dialog can be checked on its own.
 */
public final class BackupLogOutDialogClickListener implements View.OnClickListener {
    public final DebugDialogsActivity activity;

    public BackupLogOutDialogClickListener(DebugDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogFactory.buildLogOutDialog(activity, new e_2()).show();
    }
}
