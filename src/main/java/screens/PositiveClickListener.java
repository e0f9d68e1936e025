package screens;

import app.callback.ActionCallback;
import dialogs.AppDialog;

/**
 * The confirming button of a dialog: runs the action it was given; the dialog closes itself after
 * a button callback.
 */
public final class PositiveClickListener implements AppDialog.DialogButtonCallback {
    public final ActionCallback action;

    public PositiveClickListener(ActionCallback action) {
        this.action = action;
    }

    @Override
    public final void onClick(AppDialog dialog) {
        action.onAction();
    }
}
