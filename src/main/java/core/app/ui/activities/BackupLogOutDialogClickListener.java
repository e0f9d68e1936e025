package core.app.ui.activities;

import android.view.View;
import androidx.datastore.preferences.protobuf.StatelessCallbacks;

import app.util2.DialogFactory;

import net.dordaren.view.activities.DebugDialogsActivity;

/**
 * Debug dialogs row "backup log out": shows the log-out dialog; its button only closes it here.
 */
public final class BackupLogOutDialogClickListener implements View.OnClickListener {
    public final DebugDialogsActivity activity;

    public BackupLogOutDialogClickListener(DebugDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogFactory.buildLogOutDialog(activity, new StatelessCallbacks()).show();
    }
}
