/*
 * Feeds DiffUtil two item lists. Items count as the same entry when their classes match and both
 * are Identifiable with equal ids. Their contents count as unchanged when equals holds, so correct
 * updates depend on each item class's equals.
 */
package app.ui3;

import androidx.recyclerview.widget.DiffUtil;
import java.util.ArrayList;
import java.util.List;

import app.model.Identifiable;

public final class ItemDiffCallback2 extends DiffUtil.Callback {
    public final ArrayList oldItems;
    public final List<?> newItems;
    
    /**
     * Note the order: the new list comes first and the old list second. Swapping the arguments
     * would turn insertions into removals in the computed diff.
     */
    public ItemDiffCallback2(ArrayList newItems, ArrayList oldItems) {
        this.newItems = newItems;
        this.oldItems = oldItems;
    }
    
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        var oldItem = oldItems.get(oldItemPosition);
        var newItem = newItems.get(newItemPosition);
        
        // A null old item would throw here. Items without their own equals fall back to identity,
        // so those items always count as changed.
        return oldItem.equals(newItem);
    }
    
    // Same item when both are of one class and carry the same id
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        var oldItem = oldItems.get(oldItemPosition);
        var newItem = newItems.get(newItemPosition);
        
        // Items that are not Identifiable never match, even with the same class, so DiffUtil
        // treats them as removed and inserted. Ids are compared as long values with ==.
        return oldItem.getClass().equals(newItem.getClass()) &&
                oldItem instanceof Identifiable &&
                newItem instanceof Identifiable &&
                ((Identifiable) oldItem).getId() == ((Identifiable) newItem).getId();
    }
    
    @Override
    public int getNewListSize() {
        return newItems.size();
    }
    
    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
    
}
