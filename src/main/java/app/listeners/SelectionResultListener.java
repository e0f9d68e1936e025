/*
 * Turns a dialog list selection into one of three results: index 0 gives 0, index 1 gives 1, and
 * any other index, negative ones included, gives 2.
 */
package app.listeners;

import dialogs.AppDialog;

public final class SelectionResultListener implements AppDialog.ListCallback {

    public final DebugCountCallback callback;

    public SelectionResultListener(DebugCountCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onItemSelected(int value) {
        DebugCountCallback callback = this.callback;
        if (value == 0) {
            callback.onResult(0);
        } else if (value == 1) {
            callback.onResult(1);
        } else {
            callback.onResult(2);
        }
    }
}
