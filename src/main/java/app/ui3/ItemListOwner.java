package app.ui3;

import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;

/**
 * An adapter that owns the rows of a list and reports what happens to them to its callbacks. The
 * rows are read and replaced through getItemList, so a row whose switch was turned can be kept in
 * step with its switch (ItemListenerDelegate) before the callbacks hear of it.
 */
public abstract class ItemListOwner<VH extends DragItemAdapter.ViewHolder> extends DragItemAdapter<Object, VH> {
    public final Callbacks callbacks;

    protected ItemListOwner(Callbacks callbacks) {
        this.callbacks = callbacks;
        setItemList(new ArrayList<>());
    }

    /**
     * What the rows of the list report to their screen, each with the id of the item the row
     * stands for.
     */
    public interface Callbacks {
        /** The switch of an item row was turned. */
        void onItemCheckedChanged(boolean isChecked, long itemId);

        /** An item row was tapped. */
        void onItemClicked(long itemId);

        /** The list's own button was tapped (for example the details button under the drinks). */
        void onAddClicked();
    }
}
