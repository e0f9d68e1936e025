package core.app.ui.activities;

import android.view.View;
import androidx.datastore.preferences.protobuf.StatelessCallbacks;

import app.util2.WhatsNewDialogs;

import net.dordaren.view.activities.DebugDialogsActivity;

/**
 * Debug dialogs row "what's new": shows the what's new dialog; its button only closes it here.
 */
public final class WhatsNewDialogClickListener implements View.OnClickListener {
    public final DebugDialogsActivity activity;

    public WhatsNewDialogClickListener(DebugDialogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WhatsNewDialogs.create(activity, new StatelessCallbacks()).show();
    }
}
