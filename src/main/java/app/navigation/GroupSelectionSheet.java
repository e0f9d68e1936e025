/*
 * Lets the user pick a form group under a select-group header: one item per FormItem in the
 * state's list, in list order, showing the group's name and carrying the group as its value.
 */
package app.navigation;

import java.util.ArrayList;

import net.dordaren.R;

import app.stats2.FormItem;

import app.ui.state.BaseState;
import app.ui.state.SelectableListState;

public class GroupSelectionSheet extends ItemSelectorFragment<FormItem, SelectableListState> {
    @Override
    public final SelectorHeader createHeader() {
        return new SelectorHeader(getString(R.string.select_group), 0);
    }

    @Override
    public final ArrayList<SheetItem<FormItem>> createItems(BaseState state) {
        // The cast is unchecked, so the state must be a SelectableListState, matching
        // getViewModelClass.
        SelectableListState listState = (SelectableListState) state;
        ArrayList<SheetItem<FormItem>> items = new ArrayList<>();
        // An empty list yields an empty selector, and a group listed twice gets two rows.
        for (FormItem group : listState.items) {
            String name = group.getName();
            SheetItem<FormItem> item = new SheetItem<>(0);
            item.value = group;
            item.title = name;
            item.titleRes = 0;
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
    public final Class<SelectableListState> getViewModelClass() {
        return SelectableListState.class;
    }
}
