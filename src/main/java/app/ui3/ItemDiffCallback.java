/*
 * Tells DiffUtil how the old and new lists relate. Any two MenuAdapter.FooterItem entries count as
 * the same item with the same contents, and every other pair is compared with equals. Both lists
 * must be assigned before diffing starts.
 */
package app.ui3;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

public final class ItemDiffCallback extends DiffUtil.Callback {

    public ArrayList newItems;
    public ArrayList oldItems;

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldItems.get(oldItemPosition);
        Object newItem = newItems.get(newItemPosition);
        // Two footers match even when they are different instances, so a rebuilt list keeps its
        // footer row instead of removing it and inserting a new one.
        if (oldItem instanceof MenuAdapter.FooterItem && newItem instanceof MenuAdapter.FooterItem) {
            return true;
        }
        // Identity and contents use the same equals test, so an item whose equals result changes
        // is reported as removed and inserted, never as changed in place.
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldItems.get(oldItemPosition);
        Object newItem = newItems.get(newItemPosition);
        if (oldItem instanceof MenuAdapter.FooterItem && newItem instanceof MenuAdapter.FooterItem) {
            return true;
        }
        return oldItem.equals(newItem);
    }

    @Override
    public final int getNewListSize() {
        return newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return oldItems.size();
    }
}
