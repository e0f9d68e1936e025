package core.app.ui.activities;

import android.view.View;

import app.util2.DialogFactory;

import net.dordaren.R;
import net.dordaren.view.activities.DebugDialogsActivity;

/**
 * Debug dialogs row "backup error": shows the backup error dialog with a sample description.
 */
public final class BackupErrorDialogClickListener implements View.OnClickListener {
    public final DebugDialogsActivity activity;

    public BackupErrorDialogClickListener(DebugDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogFactory.buildErrorDialog(R.string.error_occurred_check_connectivity_and_try_again_later, activity, "some custom description").show();
    }
}
