/*
 * Adapts the dialog cancel event to a CancelCallback: each cancel calls onCancelled. The
 * DialogInterface argument is ignored.
 */
package app.util2;

import android.content.DialogInterface;

import app.cancellation.CancelCallback;

public final class DialogCancelListener2 implements DialogInterface.OnCancelListener {

    public final CancelCallback listener;

    public DialogCancelListener2(CancelCallback onCancelListener) {
        listener = onCancelListener;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        listener.onCancelled();
    }
}
