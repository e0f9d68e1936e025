/*
 * Handles the Boolean result of a prompt on the AI form screen. True shows a discard-changes
 * dialog first. Any other value, including null, runs the cancel action and closes the form at
 * once.
 */
package app.listeners;

import app.ui2.ResultCallback;
import app.util2.DialogFactory;
import net.dordaren.view.activities.FormAiActivity;

public final class ConfirmResultHandler implements ResultCallback {

// --- final fields ---
  public final FormAiActivity activity;
// --- final fields ---
  public final Runnable onCancel;

    public ConfirmResultHandler(FormAiActivity activity, Runnable onCancel) {
        this.activity = activity;
        this.onCancel = onCancel;
    }

    @Override
    public final void onResult(Object result_raw) {
        Boolean result = (Boolean) result_raw;
        boolean equals = Boolean.TRUE.equals(result);
        Runnable runnable = onCancel;
        FormAiActivity formActivity = activity;
        if (equals) {
            // The dialog's confirm action is a PairedCallback built from this handler and the same
            // runnable, so it runs the cancel action and closes the form in the same order as the
            // direct path below.
            DialogFactory.buildDiscardChangesDialog(formActivity, new PairedCallback(this, runnable)).show();
            return;
        }
        // The cancel action runs before the form closes.
        runnable.run();
        formActivity.finishActivity();
    }
}
