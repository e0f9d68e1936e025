package actions;

import app.callback.ActionCallback;
import app.pinlock.DialogHolder;

/**
 * A dialog's dismissing action. kind picks the dialog and target is its holder: 8 is "later" on
 * the main screen's backup reminder (or cancelling it), which only forgets the dialog, so the
 * reminder comes back after its interval.
 */
public final class DialogAction implements ActionCallback {
    public final int kind;
    public final Object target;

    public DialogAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAction() {
        ((DialogHolder) target).dialog = null;
    }
}
