package screens;

import dialogs.AppDialog;
import net.dordaren.view.activities.FormAiActivity;

/**
 * The cancel button of a form dialog. Kind 4 is the AI form's health score editor: the dialog
 * closes itself after the tap, and the form lets go of it.
 */
public final class CloseCallback implements AppDialog.DialogButtonCallback {
    public final int kind;
    public final Object target;

    public CloseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(AppDialog dialog) {
        ((FormAiActivity) target).healthScoreDialog = null;
    }
}
