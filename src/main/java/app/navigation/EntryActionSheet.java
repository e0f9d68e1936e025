/*
 * Offers three fixed actions for a day entry (view/edit, duplicate and delete) in a sheet whose
 * state is DayEntryState and whose callbacks are declared by EntryActionListener. getActionItems
 * builds the items in that order, each paired with a callback object built over this sheet.
 */
package app.navigation;

import android.content.Context;

import app.listeners.MultiCallbackHandler;

import java.util.Arrays;
import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;

import app.ui.state.DayEntryState;

import form.FormGroup;

public class EntryActionSheet extends ActionListSheet<DayEntryState, EntryActionSheet.EntryActionListener> {
    /**
     * Implemented by whatever receives the chosen action; each method gets the entry and its form
     * group.
     */
    public interface EntryActionListener {
        void onEntryOpen(DayEntry entry, FormGroup group);
        void onEntryDuplicate(DayEntry entry, FormGroup group);
        void onEntryDelete(DayEntry entry, FormGroup group);
    }

    @Override
    public final Class<DayEntryState> getViewModelClass() {
        return DayEntryState.class;
    }

    @Override
    public final Class<EntryActionListener> getActionListenerClass() {
        return EntryActionListener.class;
    }

    @Override
    public final List<ActionItem> getActionItems(Context context) {
        // Always exactly three slots. Arrays.asList below wraps this array in a fixed-size list,
        // so adding to or removing from the result throws.
        ActionItem[] items = new ActionItem[3];

        // Joins the two localized strings with a slash into one label.
        String editTitle = context.getString(R.string.view) + " / " + context.getString(R.string.edit);
        SheetItem editItem = new SheetItem<>(0);
        editItem.value = null;
        editItem.title = editTitle;
        editItem.titleRes = 0;
        editItem.description = null;
        editItem.badge = 0;
        editItem.iconRes = R.drawable.ic_menu_edit;
        editItem.gradientTopRes = R.color.predefined_mint_gradient_top;
        editItem.gradientBottomRes = R.color.predefined_mint_gradient_bottom;
        editItem.enabled = false;
        editItem.locked = false;
        editItem.textColorRes = 0;
        // The edit item uses a literal title string and a mint gradient.
        items[0] = new ActionItem(editItem, new com.google.gson.internal.DebugBackAndListCallbacks(5, this));

        SheetItem duplicateItem = new SheetItem<>(0);
        duplicateItem.value = null;
        duplicateItem.title = null;
        // Titled by resource id, so title stays null.
        duplicateItem.titleRes = R.string.duplicate_verb;
        duplicateItem.description = null;
        duplicateItem.badge = 0;
        duplicateItem.iconRes = R.drawable.ic_menu_duplicate;
        duplicateItem.gradientTopRes = R.color.predefined_blue_gradient_top;
        duplicateItem.gradientBottomRes = R.color.predefined_blue_gradient_bottom;
        duplicateItem.enabled = false;
        duplicateItem.locked = false;
        duplicateItem.textColorRes = 0;
        items[1] = new ActionItem(duplicateItem, new com.google.gson.internal.ClickAndFlowResultCallbacks(6, this));

        // Reuses the shared predefined delete item instead of building a new one.
        SheetItem deleteItem = SheetItem.PredefinedItems.delete;
        items[2] = new ActionItem(deleteItem, new MultiCallbackHandler(3, this));

        return Arrays.asList(items);
    }

    @Override
    public final String getHeaderTitle(Context context) {
        return context.getString(R.string.entry);
    }
}
