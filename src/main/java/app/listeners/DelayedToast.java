/*
 * When run, resolves the stored string resource through the progress dialog's own context, sets it
 * as the dialog's message and shows the debug backup screen's progress dialog.
 */
package app.listeners;

import net.dordaren.view.activities.DebugBackupActivity;

import dialogs.AppDialog;

public final class DelayedToast implements Runnable {
    public final DebugBackupActivity activity;
    public final int messageResId;

    public DelayedToast(DebugBackupActivity activity, int i) {
        this.activity = activity;
        this.messageResId = i;
    }

    @Override
    public final void run() {
        DebugBackupActivity debugBackupActivity = this.activity;
        AppDialog progressDialog = debugBackupActivity.progressDialog;
        // The string is looked up at run time, not at construction, using the dialog builder's
        // context.
        progressDialog.setMessage(progressDialog.builder.context.getString(this.messageResId));
        debugBackupActivity.progressDialog.show();
    }
}
