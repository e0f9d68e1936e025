/*
 * Click handler whose int mode picks one of two paths over untyped owner and data objects. Mode 0
 * passes an item list entry's value to its adapter's onItemSelected. Any other mode finds a card's
 * background view, measures it relative to the card holder's container view, and reports the item
 * id and that position to a SelectableListPresenter's listener. That presenter is reached through
 * the holder's screen callbacks.
 */
package app.ui3;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import ui.binding.GradientCardBinding;
import ui.ScreenCallbacks;
import app.ui.ObjectCallback;
import app.ui4.ItemPresenter;
import app.ui4.SelectableListPresenter;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object data;

    public ItemActionClickListener(int mode, Object owner, Object data) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ItemListAdapter.ItemHolder holder = (ItemListAdapter.ItemHolder) owner;
                ItemListAdapter.ItemData itemData = ((ItemListAdapter.ItemData) data);
                holder.adapter.onItemSelected(itemData.value);
                return;
            default:
                ItemPresenter presenter = (ItemPresenter) owner;
                ItemPresenter.ItemModel itemRunnable = ((ItemPresenter.ItemModel) data);
                ObjectCallback presenterRunnable = presenter.adapter;
                long itemId = itemRunnable.itemId;
                // This chain of runtime casts, adapter to target holder to callbacks to presenter,
                // throws ClassCastException if any link holds another type.
                MainItemsAdapter.CardViewHolder holderPresenter = (MainItemsAdapter.CardViewHolder) presenterRunnable.target;
                ScreenCallbacks callbacks = holderPresenter.callbacks;
                GradientCardBinding binding = holderPresenter.binding;
                // Nothing is reported unless the binding, the container view and the callbacks are
                // all present.
                if (binding != null) {
                    ViewGroup recyclerView = holderPresenter.recyclerView;
                    if (recyclerView != null && callbacks != null) {
                        View dividerView = binding.background;
                        int[] dividerPosition = new int[2];
                        Rect rect = new Rect();
                        dividerView.getDrawingRect(rect);
                        // getDrawingRect gives the background's rect in its own coordinates, and
                        // offsetDescendantRectToMyCoords shifts it into the container's
                        // coordinates. For example, a background drawn 40 px below the container's
                        // top yields 40 in dividerPosition[1].
                        recyclerView.offsetDescendantRectToMyCoords(dividerView, rect);
                        dividerPosition[0] = rect.left;
                        dividerPosition[1] = rect.top;
                        ((SelectableListPresenter) callbacks.target).listener.onSelectionChanged(itemId,
                                dividerPosition);
                    }
                }
                return;
        }
    }

}
