/*
 * Swaps the journal page editor's adapter items for a newly delivered list and animates the change
 * with a DiffUtil diff.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

import net.dordaren.view.activities.EditJournalPageActivity;
import app.stats2.StatsConstants;
import app.ui3.MenuAdapter;
import app.ui3.ItemDiffCallback;
import app.callback.ResultListener;

public final class JournalPageListCallback implements ResultListener {
    public final EditJournalPageActivity activity;

    public JournalPageListCallback(EditJournalPageActivity editJournalPageActivity) {
        this.activity = editJournalPageActivity;
    }

    @Override
    public final void onResult(Object result) {
        ((StatsConstants)result).getClass();
        // The result is copied, so later changes to the caller's collection do not reach the
        // adapter.
        ArrayList collection = new ArrayList<>((Collection) result);
        MenuAdapter menuAdapter = this.activity.adapter;
        menuAdapter.getClass();
        List items = menuAdapter.items;
        // Old items are copied before the field is replaced, so the diff compares a stable old
        // list against the new one the adapter already holds.
        ArrayList arrayList2 = new ArrayList<>(items);
        menuAdapter.items = collection;
        ItemDiffCallback diffCallback = new ItemDiffCallback();
        diffCallback.newItems = collection;
        diffCallback.oldItems = arrayList2;
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(menuAdapter);
    }
}
