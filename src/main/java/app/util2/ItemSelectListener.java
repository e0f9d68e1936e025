/*
 * Maps the position selected in a list dialog to the Unit at that index and passes it to the
 * MultiResultHandler.
 */
package app.util2;

import dialogs.AppDialog;
import app.listeners.MultiResultHandler;
import app.model2.Unit;

import java.util.List;

public final class ItemSelectListener implements AppDialog.ListCallback {
    public final MultiResultHandler listener;
    public final List items;

    public ItemSelectListener(MultiResultHandler resultHandler, List unit) {
        this.listener = resultHandler;
        this.items = unit;
    }

    @Override
    public final void onItemSelected(int i) {
        // The index must be within the list, and the element must be a Unit, or this throws.
        Unit unit = (Unit) items.get(i);
        listener.onResult(unit);
    }
}
