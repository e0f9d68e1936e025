package app.dialogs;

import app.callback.Refreshable;
import dialogs.AppDialog;

/**
 * The positive button of a dialog that leads somewhere else, such as the app's settings page of a
 * permission dialog: a tap runs the action it was built with.
 */
public final class PositiveButtonCallback implements AppDialog.DialogButtonCallback {
    public final Refreshable action;

    public PositiveButtonCallback(Refreshable action) {
        this.action = action;
    }

    @Override
    public final void onClick(AppDialog dialog) {
        action.refresh();
    }
}
