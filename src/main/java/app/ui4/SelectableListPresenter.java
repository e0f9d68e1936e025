/*
 * Shows a vertical list of items in a RecyclerView through a MainItemsAdapter. attach must run
 * before showItems: it builds the adapter with an empty list and callbacks to this presenter, sets
 * the layout manager, and hides the view. showItems hides the list for the EMPTY state. Otherwise
 * it swaps in the new items and lets DiffUtil send only the changes to the adapter.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.ScreenCallbacks;
import app.ui3.MainItemsAdapter;
import app.ui3.ItemDiffCallback2;

import java.util.ArrayList;

public final class SelectableListPresenter extends SimpleViewPresenter<RecyclerView, SelectableListPresenter.ItemsState> {
    public final SelectionListener listener;
    public MainItemsAdapter adapter;

    public SelectableListPresenter(SelectionListener listener) {
        this.listener = listener;
    }

    public final void attach(RecyclerView recycler) {
        this.view = recycler;
        Context context = recycler.getContext();
        ScreenCallbacks callbacks = new ScreenCallbacks(this);
        MainItemsAdapter adapter = new MainItemsAdapter();
        adapter.callbacks = callbacks;
        adapter.items = new ArrayList<>();
        adapter.inflater = LayoutInflater.from(context);
        this.adapter = adapter;

        // layout manager
        LinearLayoutManager layout = new LinearLayoutManager(recycler.getContext(), RecyclerView.VERTICAL, /*reverse=*/false);
        recycler.setAdapter(this.adapter);
        // Without an item animator, diff updates are applied with no change animations.
        recycler.setItemAnimator(null);
        recycler.setLayoutManager(layout);
        hide();
    }

    public static final class ItemsState {
        public ArrayList items;
        public static final ItemsState EMPTY = new ItemsState();

        public ItemsState() {
        }

        public ItemsState(ArrayList items) {
            this.items = items;
        }
    }

    public final void showItems(ItemsState state) {
        setData(state);
        if (ItemsState.EMPTY.equals(state)) {
            hide();
            return;
        }
        show();
        MainItemsAdapter adapter = this.adapter;
        ArrayList newItems = state.items;

        // The old contents are copied before the swap, so the diff still compares against the
        // previous items even if the adapter list and the new list are the same object.
        ArrayList oldItems = new ArrayList(adapter.items);
        adapter.items = newItems;

        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(
                new ItemDiffCallback2(newItems, oldItems));
        diff.dispatchUpdatesTo(adapter);
    }

    public interface SelectionListener {
        void onSelectionChanged(long selectedId, int[] extraData);
    }
}
