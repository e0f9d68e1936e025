/*
 * Turns an ActionCallback into a dialog cancel listener: the callback runs each time the dialog is
 * cancelled, and the dialog argument is not used.
 */
package app.util2;

import android.content.DialogInterface;

import app.callback.ActionCallback;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ActionCallback cancelCallback;

    public DialogCancelListener(ActionCallback actionCallback) {
        this.cancelCallback = actionCallback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.cancelCallback.onAction();
    }
}
