package modules;

import app.callback.ConfirmListener;
import dialogs.AppDialog;

/**
 * A dialog button that answers a confirmation: kind 23 is the confirming button of a delete
 * dialog, which passes the confirmation on to its listener.
 */
public final class ActionListener implements AppDialog.DialogButtonCallback {
    public final Object target;
    public final int kind;

    public ActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(AppDialog dialog) {
        if (kind == 23) {
            ((ConfirmListener) target).onConfirm();
        }
    }
}
