/*
 * Click listener that first dismisses its AppDialog and then runs the given action. The clicked
 * View is ignored.
 */
package app.util2;

import android.view.View;

import dialogs.AppDialog;

public final class DialogDismissClickListener2 implements View.OnClickListener {
    public final AppDialog dialog;
    public final Runnable action;

    public DialogDismissClickListener2(AppDialog dialog, Runnable clickAction) {
        this.dialog = dialog;
        this.action = clickAction;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        action.run();
    }
}
