package app.pinlock;

import dialogs.AppDialog;

// Holds the dialog that shows the PIN steps
public final class DialogHolder {

    /**
     * May be null. ConfirmPinTask checks for that, but the step-switch and shake tasks dereference
     * it.
     */
    public AppDialog dialog;
}
