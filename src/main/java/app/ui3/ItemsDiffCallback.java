/*
 * Matches QuickSheet list rows for DiffUtil: group rows by groupId and all other rows by class
 * alone, so two rows of the same non-group class count as one item, with equals deciding whether
 * its contents changed.
 */
package app.ui3;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

public final class ItemsDiffCallback extends DiffUtil.Callback {
    public ArrayList newItems;
    public ArrayList oldItems;

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return this.oldItems.get(oldItemPosition).equals(this.newItems.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldElement = this.oldItems.get(oldItemPosition);
        Object newElement = this.newItems.get(newItemPosition);

        if((oldElement instanceof QuickSheetAdapter.GroupItem) && (newElement instanceof QuickSheetAdapter.GroupItem)) {
            boolean sameGroup = ((QuickSheetAdapter.GroupItem) oldElement).groupId == ((QuickSheetAdapter.GroupItem) newElement).groupId;

            return sameGroup;
        }

        // Example: a group row and a non-group row differ in class, so they never match.
        return oldElement.getClass().equals(newElement.getClass());
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }
}
