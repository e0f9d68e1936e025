/*
 * Forwards a compound button's new checked state, with the id of the item captured at
 * construction, to the callback of the item binder's action source. The id comes from the stored
 * item, not from the button, so the listener must be rebuilt when the row is rebound.
 */
package app.ui4;

import android.widget.CompoundButton;

import app.ui3.ItemActionSource;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ItemBinder owner;
    public final ItemBinder.ItemData item;

    public CheckedChangeListener(ItemBinder itemBinder, ItemBinder.ItemData itemData) {
        this.owner = itemBinder;
        this.item = itemData;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ItemBinder itemBinder = this.owner;
        ItemActionSource itemActionSource = itemBinder.itemSource;
        long j = this.item.itemId;
        itemActionSource.callback.onItemCheckedChanged(isChecked, j);
    }
}
