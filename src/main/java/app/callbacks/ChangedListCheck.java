/*
 * Reports to a confirm handler whether a selection has changed. When a result list arrives, it
 * filters the items with a MultiActionHandler built from that list and compares the outcome with
 * the stored selection. It then passes true when the two differ or when forceChanged is set.
 */
package app.callbacks;

import app.callback.ResultListener;
import app.listeners.ConfirmResultHandler;
import app.ui.binding.UtilsHelper;

import java.util.List;

public final class ChangedListCheck implements ResultListener {
    public final List items;
    public final ConfirmResultHandler callback;
    public final List selectedItems;
    public final boolean forceChanged;

    public ChangedListCheck(List items, ConfirmResultHandler callback, List selectedItems, boolean forceChanged) {
        this.items = items;
        this.callback = callback;
        this.selectedItems = selectedItems;
        this.forceChanged = forceChanged;
    }

    @Override
    public final void onResult(Object obj) {
        MultiActionHandler multiActionHandler = new MultiActionHandler(0, (List) obj);
        Boolean valueOf = Boolean.valueOf(!UtilsHelper.filterList(this.items, multiActionHandler).equals(this.selectedItems) || this.forceChanged);
        this.callback.onResult(valueOf);
    }
}
