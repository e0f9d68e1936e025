package core.app.ui.activities;

import android.view.View;
import androidx.datastore.preferences.protobuf.StatelessCallbacks;

import app.util2.DialogFactory;

import net.dordaren.view.activities.DebugDialogsActivity;

/**
 * Debug dialogs row "journal not backed up": shows the not-backed-up dialog; both buttons only
 * close it here.
 */
public final class JournalNotBackedUpDialogClickListener implements View.OnClickListener {
    public final DebugDialogsActivity activity;

    public JournalNotBackedUpDialogClickListener(DebugDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogFactory.buildNotBackedUpDialog(activity, new StatelessCallbacks(), new StatelessCallbacks()).show();
    }
}
