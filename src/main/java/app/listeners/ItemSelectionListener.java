package app.listeners;

import java.util.ArrayList;

import app.ui2.ResultCallback;
import dialogs.AppDialog;
import app.plus.PlusOption;

public final class ItemSelectionListener implements AppDialog.ListCallback {

// --- final fields ---
  public final ResultCallback listener;
// --- final fields ---
  public final ArrayList items;

    public ItemSelectionListener(ArrayList items, ResultCallback listener) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public final void onItemSelected(int it) {
        // The index must lie within items and the item must be a PlusOption. Otherwise get or the
        // cast throws before the listener is called.
        PlusOption item = (PlusOption) items.get(it);
        listener.onResult(item);
    }
}
