/*
 * One click listener for two kinds of owner, picked by the type code. Type 0 treats owner and item
 * as an ItemBinder and its ItemData and reports the item id as clicked; any other type treats them
 * as an OptionAdapter and its OptionState and reports the option id as selected.
 */
package app.ui4;

import android.view.View;

import app.ui3.ItemActionSource;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int type;
    public final BasePresenter owner;
    public final Object item;

    /**
     * Owner and item must match the type: onClick casts both, so a mismatch throws
     * ClassCastException on the first click.
     */
    public DispatchingClickListener(BasePresenter basePresenter, Object obj, int i_) {
        this.type = i_;
        this.owner = basePresenter;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ItemBinder itemBinder = (ItemBinder) this.owner;
                ItemBinder.ItemData itemData = (ItemBinder.ItemData) this.item;
                ItemActionSource itemActionSource = itemBinder.itemSource;
                long j = itemData.itemId;
                itemActionSource.callback.onItemClicked(j);
                break;
            default:
                OptionAdapter optionAdapter = (OptionAdapter) this.owner;
                OptionAdapter.OptionState optionItem = (OptionAdapter.OptionState) this.item;
                optionAdapter.listener.onOptionSelected(optionItem.id);
                break;
        }
    }
}
