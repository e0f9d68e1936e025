package actions;

import app.callback.ActionCallback;
import dialogs.AppDialog;

/**
 * Closes a dialog. The store item dialog (kind 9) hands it to its EntryDetailsHolder, so that a
 * tap on one of the item's detail rows closes the dialog.
 */
public final class DismissAction implements ActionCallback {
    public final int kind;
    public final Object target;

    public DismissAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAction() {
        ((AppDialog) this.target).dismiss();
    }
}
