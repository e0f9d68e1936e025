/*
 * Turns a list dialog selection into a number for a result callback. Each item's text is parsed as
 * an integer, and the last item stands for -1.
 */
package app.listeners;

import java.util.List;

import dialogs.AppDialog;

public final class ListPickCallback implements AppDialog.ListCallback {
    public final List items;
    public final ResultCallback3 callback;

    public ListPickCallback(List items, ResultCallback3 callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void onItemSelected(int i) {
        List list = this.items;
        // The last item is reported as -1, the others as their parsed number.
        if (i == list.size() - 1) {
            this.callback.onResult(-1);
        } else {
            this.callback.onResult(Integer.valueOf((String) list.get(i)));
        }
    }
}
