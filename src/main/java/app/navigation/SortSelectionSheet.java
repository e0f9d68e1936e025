/*
 * Lists every SortType constant as a selectable item under a select-sorting header, in declaration
 * order, each carrying its sort type as the value.
 */
package app.navigation;

import java.util.ArrayList;

import net.dordaren.R;
import net.dordaren.data.entities.SortType;

import app.ui.state.BaseState;

public class SortSelectionSheet extends ItemSelectorFragment<SortType, BaseState> {
    @Override
    public final SelectorHeader createHeader() {
        return new SelectorHeader(getString(R.string.select_sorting), 0);
    }

    @Override
    public final ArrayList<SheetItem<SortType>> createItems(BaseState state) {
        // The passed state is not read; the items depend only on SortType.
        ArrayList<SheetItem<SortType>> items = new ArrayList<>();

        for (SortType sortType : SortType.values()) {
            int titleRes = sortType.nameResId;
            SheetItem<SortType> item = new SheetItem<>(0);
            item.value = sortType;
            // The title is left null because the label comes from the sort type's string resource
            // id.
            item.title = null;
            item.titleRes = titleRes;
            item.description = null;
            item.badge = 0;
            item.iconRes = 0;
            item.gradientTopRes = 0;
            item.gradientBottomRes = 0;
            item.enabled = false;
            item.locked = false;
            item.textColorRes = 0;
            items.add(item);
        }

        return items;
    }

    @Override
    public final Class<BaseState> getViewModelClass() {
        return BaseState.class;
    }
}
