/*
 * Presenter state for a row of four item slots whose view ids are listed in order in ITEM_IDS;
 * ItemsState.EMPTY is a shared state whose entries are unset.
 */
package app.ui4;

import java.util.ArrayList;

import net.dordaren.R;

import ui.binding.SimpleViewHolderBinding;

public final class ItemListBinder extends BasePresenter<SimpleViewHolderBinding, ItemListBinder.ItemsState> {
    public static final int[] ITEM_IDS = {R.id.item_1, R.id.item_2, R.id.item_3, R.id.item_4};
    public ArrayList items;

    public static final class ItemsState {
        public static final ItemsState EMPTY = new ItemsState();
        public ArrayList entries;
    }
}
