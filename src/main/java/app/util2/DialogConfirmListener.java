/*
 * Passes the item selected in a CheckableGroup to a ResultListener, then dismisses the AppDialog.
 * The callback runs first, while the dialog is still open.
 */
package app.util2;

import dialogs.AppDialog;
import app.callback.ResultListener;
import app.ui4.CheckableGroup;

public final class DialogConfirmListener implements CheckableGroup.SelectionListener {
    public final ResultListener callback;
    public final AppDialog dialog;

    public DialogConfirmListener(ResultListener callback, AppDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onSelected(Object obj) {
        callback.onResult(obj);
        dialog.dismiss();
    }
}
