package app.navigation;

import app.listeners.SheetItemMapper;
import app.ui.binding.UtilsHelper;

import app.model2.ReminderInterval;

import app.ui.state.BaseState;
import app.ui.state.ListItemState;

import java.util.ArrayList;

import net.dordaren.R;

/**
 * Selector for a ReminderInterval. Its rows are built from ListItemState.items through
 * SheetItemMapper.
 */
public class IntervalPickerSheet extends ItemSelectorFragment<ReminderInterval, ListItemState> {
    @Override // app.navigation.ItemSelectorFragment
    public final ArrayList createItems(BaseState baseState) {
        // The cast relies on the state passed in being the ListItemState named by
        // getViewModelClass.
        return UtilsHelper.mapNotNull(((ListItemState) baseState).items, new SheetItemMapper(4, this));
    }

    @Override // app.navigation.ItemSelectorFragment
    public final ItemSelectorFragment.SelectorHeader createHeader() {
        return new ItemSelectorFragment.SelectorHeader(getString(R.string.select_interval), 0);
    }

    @Override // app.navigation.ItemSelectorFragment
    public final Class<ListItemState> getViewModelClass() {
        return ListItemState.class;
    }
}
