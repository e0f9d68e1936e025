/*
 * Forwards an integer choice to another ResultListener and then dismisses the dialog that produced
 * it.
 */
package app.util2;

import dialogs.AppDialog;
import app.callback.ResultListener;

public final class DelegatingResultHandler implements ResultListener {

    public final ResultListener delegate;
    public final AppDialog dialog;

    public DelegatingResultHandler(ResultListener listener, AppDialog appDialog) {
        this.delegate = listener;
        this.dialog = appDialog;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be an Integer or null, or the cast throws. The delegate runs before the
        // dialog is dismissed.
        Integer choiceIndex = (Integer) result;
        delegate.onResult(choiceIndex);
        dialog.dismiss();
    }
}
