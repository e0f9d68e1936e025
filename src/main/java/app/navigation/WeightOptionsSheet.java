/*
 * Builds the option rows for a weight entry from a WeightState and titles the sheet with the
 * weight string. Edit, settings and delete are always present, while stats and create-goal depend
 * on state flags. Delete is always last.
 */
package app.navigation;

import android.content.Context;

import app.listeners.HttpTransportCallbacks;
import app.listeners.MultiActionHandler2;

import app.ui.ActionHandler;
import app.ui.ClickHandler;
import app.ui.MultiActionHandler;

import app.ui.state.WeightState;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.WeightEntry;

public class WeightOptionsSheet extends ActionListSheet<WeightState, WeightOptionsSheet.Callbacks> {

    public interface Callbacks {
        /** The create-goal row. */
        void onCreateGoal();

        /** The stats row. */
        void onStats();

        void onEntryDelete(WeightEntry weightEntry);

        void onEntryEdit(WeightEntry weightEntry);

        /** The settings row. */
        void onSettings();
    }

    @Override // app.navigation.ActionListSheet
    public final Class<Callbacks> getActionListenerClass() {
        return Callbacks.class;
    }

    @Override // app.navigation.ActionListSheet
    public final List<ActionListSheet.ActionItem> getActionItems(Context context) {
        ArrayList arrayList = new ArrayList();
        // Rows are appended in a fixed order: edit, stats, settings, create goal, delete. Example:
        // hasStats false and canCreateGoal true gives four rows, with settings second.
        SheetItem sheetItem = SheetItem.PredefinedItems.edit;
        arrayList.add(new ActionListSheet.ActionItem(sheetItem, new MultiActionHandler2(this)));
        if (((WeightState) this.viewModel).hasStats) {
            SheetItem sheetItem2 = SheetItem.PredefinedItems.stats;
            arrayList.add(new ActionListSheet.ActionItem(sheetItem2, new HttpTransportCallbacks(4, this)));
        }
        SheetItem sheetItem3 = SheetItem.PredefinedItems.settings;
        arrayList.add(new ActionListSheet.ActionItem(sheetItem3, new ActionHandler(this)));
        if (((WeightState) this.viewModel).canCreateGoal) {
            // Create goal has no predefined item, so one is built here. Its text comes from the
            // create_goal resource with title left null, and it has a trophy icon and the purple
            // gradient pair.
            SheetItem sheetItem4 = new SheetItem<>(0);
            sheetItem4.value = null;
            sheetItem4.title = null;
            sheetItem4.titleRes = R.string.create_goal;
            sheetItem4.description = null;
            sheetItem4.badge = 0;
            sheetItem4.iconRes = R.drawable.ic_menu_trophy;
            sheetItem4.gradientTopRes = R.color.predefined_purple_gradient_top;
            sheetItem4.gradientBottomRes = R.color.predefined_purple_gradient_bottom;
            sheetItem4.enabled = false;
            sheetItem4.locked = false;
            sheetItem4.textColorRes = 0;
            arrayList.add(new ActionListSheet.ActionItem(sheetItem4, new ClickHandler(5, this)));
        }
        SheetItem sheetItem5 = SheetItem.PredefinedItems.delete;
        arrayList.add(new ActionListSheet.ActionItem(sheetItem5, new MultiActionHandler(7, this)));
        return arrayList;
    }

    @Override // app.navigation.ActionListSheet
    public final String getHeaderTitle(Context context) {
        // The header never reads the entry; it always shows the same weight string.
        return context.getString(R.string.weight);
    }

    @Override // app.navigation.ActionListSheet
    public final Class<WeightState> getViewModelClass() {
        return WeightState.class;
    }
}
