/*
 * Selector sheet that lists WeightReminderFrequency choices taken from an EntryListState, under a
 * select-frequency header.
 */
package app.navigation;

import app.ui.SheetItemFactory;
import app.ui.binding.UtilsHelper;

import app.ui.state.BaseState;
import app.ui.state.EntryListState;

import java.util.ArrayList;

import net.dordaren.R;
import net.dordaren.data.entities.WeightReminderFrequency;

public class FrequencySheet extends ItemSelectorFragment<WeightReminderFrequency, EntryListState> {
    @Override // app.navigation.ItemSelectorFragment
    public final ArrayList createItems(BaseState baseState) {
        // The cast expects the EntryListState that getViewModelClass names. mapNotNull passes each
        // of its items to SheetItemFactory to make the rows.
        return UtilsHelper.mapNotNull(((EntryListState) baseState).items, new SheetItemFactory(7, this));
    }

    @Override // app.navigation.ItemSelectorFragment
    public final ItemSelectorFragment.SelectorHeader createHeader() {
        return new ItemSelectorFragment.SelectorHeader(getString(R.string.select_frequency), 0);
    }

    @Override // app.navigation.ItemSelectorFragment
    public final Class<EntryListState> getViewModelClass() {
        return EntryListState.class;
    }
}
