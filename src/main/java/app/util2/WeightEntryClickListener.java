/*
 * Turns a list-dialog selection into a weight result: the selected position indexes the stored
 * list, and that item is cast to WeightEntry and passed to the handler.
 */
package app.util2;

import dialogs.AppDialog;
import app.listeners.WeightOrSummaryResultHandler;

import java.util.List;

import net.dordaren.data.entities.WeightEntry;

public final class WeightEntryClickListener implements AppDialog.ListCallback {

    public final WeightOrSummaryResultHandler callback;
    public final List entries;

    public WeightEntryClickListener(WeightOrSummaryResultHandler weightOrSummaryResultHandler, List weightEntries) {
        this.callback = weightOrSummaryResultHandler;
        this.entries = weightEntries;
    }

    @Override
    public final void onItemSelected(int position) {
        // The list is raw, so a non-WeightEntry element fails this cast.
        WeightEntry entry = (WeightEntry) entries.get(position);
        this.callback.onResult(entry);
    }
}
