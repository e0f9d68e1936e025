/*
 * A click listener that runs a callback and then dismisses the given dialog.
 */
package app.util2;

import android.view.View;

import app.callback.ActionCallback;
import dialogs.AppDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final ActionCallback dismissCallback;
    public final AppDialog dialog;

    public DialogDismissClickListener(ActionCallback actionCallback, AppDialog appDialog) {
        this.dismissCallback = actionCallback;
        this.dialog = appDialog;
    }

    @Override
    public final void onClick(View view) {
        // The callback runs first, while the dialog is still showing, and only then is the dialog
        // dismissed.
        this.dismissCallback.onAction();
        this.dialog.dismiss();
    }
}
