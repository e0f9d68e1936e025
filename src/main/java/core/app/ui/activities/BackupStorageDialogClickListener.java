package core.app.ui.activities;

import android.view.View;
import app.util2.DialogFactory;
import net.dordaren.view.activities.DebugDialogsActivity;

/**
 * Debug menu item: shows the dialog that tells the Drive storage is full, so the dialog can be checked on its own.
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
