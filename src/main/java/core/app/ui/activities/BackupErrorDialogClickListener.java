package core.app.ui.activities;

import android.view.View;
import app.util2.DialogFactory;
import net.dordaren.R;
import net.dordaren.view.activities.DebugDialogsActivity;

/**
 * Debug menu item: shows the backup error dialog, with a fixed sample description, so the dialog can be checked on its own.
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
