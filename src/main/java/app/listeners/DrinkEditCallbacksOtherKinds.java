package app.listeners;

import app.ui4.TickOptionItem;
import app.util2.DialogFactory;
import dialogs.AppDialog;

/**
 * The dialog-button role of DrinkEditCallbacks, moved here line for line: nothing in the app
 * creates it as a dialog callback, and it hands the value to a TickOptionItem method that this
 * version's TickOptionItem does not have, so this file stays out of the build.
 */
final class DrinkEditCallbacksOtherKinds implements AppDialog.DialogButtonCallback {
    public final Object owner;

    DrinkEditCallbacksOtherKinds(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onClick(AppDialog dialog) {
        TickOptionItem tickOptionItem = (TickOptionItem) this.owner;
        // The entered value is read before the dialog is dismissed, then handed on as returned.
        Integer integer = DialogFactory.getEnteredInteger(dialog);
        dialog.dismiss();
        tickOptionItem.onResult(integer);
    }
}
