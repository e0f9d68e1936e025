package app.listeners;

import java.util.List;

import app.callback.ResultListener;
import dialogs.AppDialog;

/**
 * Hands the item at the picked row of a list dialog to a result listener. The dialog's rows and
 * the list must be in the same order, so a row index is also an index into the list.
 */
public final class ListItemCallback implements AppDialog.ListCallback {
    public final ResultListener listener;
    public final List items;

    public ListItemCallback(ResultListener listener, List items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public final void onItemSelected(int position) {
        listener.onResult(items.get(position));
    }
}
