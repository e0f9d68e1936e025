package core.app.ui.activities;

import android.view.View;
import androidx.datastore.preferences.protobuf.StatelessCallbacks;

import app.util2.DialogFactory;

import net.dordaren.view.activities.DebugDialogsActivity;

/**
 * Debug dialogs row "backup auto suggestion": shows the dialog suggesting automatic backups; its
 * button only closes it here.
 */
public final class BackupAutoSuggestionDialogClickListener implements View.OnClickListener {
    public final DebugDialogsActivity activity;

    public BackupAutoSuggestionDialogClickListener(DebugDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogFactory.buildTurnOnBackupsDialog(activity, new StatelessCallbacks()).show();
    }
}
