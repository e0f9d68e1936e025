package app.listeners;

import java.util.ArrayList;

import app.callback.ResultListener;
import dialogs.AppDialog;
import app.offer.Offer;

public final class ItemSelectionListener implements AppDialog.ListCallback {

// --- final fields ---
  public final ResultListener listener;
// --- final fields ---
  public final ArrayList items;

    public ItemSelectionListener(ArrayList items, ResultListener listener) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public final void onItemSelected(int it) {
        // The index must lie within items and the item must be an Offer. Otherwise get or the
        // cast throws before the listener is called.
        Offer item = (Offer) items.get(it);
        listener.onResult(item);
    }
}
