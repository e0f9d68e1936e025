package screens;

import com.google.gson.internal.ErrorLogger;

import dialogs.AppDialog;

/**
 * The remove button of the store item dialog opened from the form (kind 0). The form opens that
 * dialog without a remove button, so a tap here is reported as one that should not happen.
 */
public final class DialogDismissAction implements AppDialog.DialogButtonCallback {
    public final int kind;

    public DialogDismissAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(AppDialog dialog) {
        ErrorLogger.log("Should not be invoked!");
    }
}
