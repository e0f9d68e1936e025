package services;

import android.content.Intent;

import app.callback.ActionCallback;
import app.pinlock.DialogHolder;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.backup.BackupActivity;

/**
 * The "back up" button of the main screen's backup reminder: forgets the reminder dialog, which
 * closes after its button, and opens the backup screen.
 */
public final class BackupNowAction implements ActionCallback {
    public final DialogHolder holder;
    public final MainActivity activity;

    public BackupNowAction(DialogHolder holder, MainActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        holder.dialog = null;
        activity.startActivity(new Intent(activity, BackupActivity.class));
    }
}
