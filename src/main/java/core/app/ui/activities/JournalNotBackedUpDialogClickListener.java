package core.app.ui.activities;

import android.view.View;
import androidx.datastore.preferences.protobuf.e_2;
import app.util2.DialogFactory;
import net.dordaren.view.activities.DebugDialogsActivity;

/**
 * Debug menu item: shows the journal-not-backed-up dialog; its buttons only close it, so the dialog can be checked on its own.
 */
public final class JournalNotBackedUpDialogClickListener implements View.OnClickListener {
    public final DebugDialogsActivity activity;

    public JournalNotBackedUpDialogClickListener(DebugDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogFactory.buildNotBackedUpDialog(activity, new e_2(), new e_2()).show();
    }
}
