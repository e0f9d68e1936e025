/*
 * Stands between item rows and the owner's callbacks. A check change first updates the matching
 * item in the owner's list, then forwards it; clicks and add taps are forwarded unchanged.
 */
package app.ui3;

import java.util.List;

import app.ui4.ItemBinder;

public final class ItemListenerDelegate implements ItemListOwner.Callbacks
{
    public final ItemListOwner owner;

    public ItemListenerDelegate(ItemListOwner owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onItemCheckedChanged(boolean isChecked, long itemId)
    {
        ItemListOwner owner = this.owner;
        List<Object> itemList = owner.getItemList();

        int index = -1;

        if (itemList != null)
        {
            for (int i = 0; i < itemList.size(); i++)
            {
                Object item = itemList.get(i);
                // Only ItemData rows can match, and the loop stops at the first row with this id.
                if (item instanceof ItemBinder.ItemData && ((ItemBinder.ItemData) item).itemId == itemId)
                {
                    index = i;
                    break;
                }
            }
        }

        if (index != -1)
        {
            ItemBinder.ItemData itemData = (ItemBinder.ItemData) owner.getItemList().get(index);
            // The row is replaced by a copy that differs only in its checked flag.
            owner.getItemList().set(index, new ItemBinder.ItemData(itemData.itemId, itemData.count, itemData.title, itemData.subtitle, itemData.note, itemData.extra, isChecked, itemData.optionalFlag, itemData.selected));
        }

        // Forwarded even when no row matched or the list was null.
        owner.callbacks.onItemCheckedChanged(isChecked, itemId);
    }

    @Override
    public final void onItemClicked(long itemId)
    {
        this.owner.callbacks.onItemClicked(itemId);
    }

    @Override
    public final void onAddClicked()
    {
        this.owner.callbacks.onAddClicked();
    }
}
