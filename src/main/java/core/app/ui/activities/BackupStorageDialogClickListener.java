package core.app.ui.activities;

import android.view.View;

import app.util2.DialogFactory;

import net.dordaren.view.activities.DebugDialogsActivity;

/**
 * Debug dialogs row "backup storage": shows the dialog for a full Google Drive.
 */
public final class BackupStorageDialogClickListener implements View.OnClickListener {
    public final DebugDialogsActivity activity;

    public BackupStorageDialogClickListener(DebugDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogFactory.buildGoogleDriveFullDialog(activity).show();
    }
}
