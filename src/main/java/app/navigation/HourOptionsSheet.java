/*
 * Selector sheet that lists the non-extended FastingGoal values, each titled by its hour count,
 * under the select-goal header.
 */
package app.navigation;

import androidx.lifecycle.ViewModel;
import app.ui.state.EmptyState;

import fasting.FastingGoal;

import java.util.ArrayList;

import net.dordaren.R;

public class HourOptionsSheet extends ItemSelectorSheet<FastingGoal, EmptyState> {
    @Override // app.navigation.ItemSelectorSheet
    public final ArrayList<SheetItem<FastingGoal>> createItems(ViewModel viewModel) {
        ArrayList<SheetItem<FastingGoal>> arrayList = new ArrayList<>();
        // values() keeps declaration order, so the rows follow the enum's order. Extended goals
        // are skipped, and if every goal were extended the list would be empty.
        for (FastingGoal fastingGoal : FastingGoal.values()) {
            if (!fastingGoal.isExtended) {
                // The hour count is passed twice: once to choose the plural form and once as the
                // format argument. For example, 16 hours gives the plural text with 16 filled in.
                String quantityString = getResources().getQuantityString(R.plurals.hours, fastingGoal.hours, fastingGoal.hours);
                SheetItem<FastingGoal> sheetItem = new SheetItem<>(0);
                sheetItem.value = fastingGoal;
                sheetItem.title = quantityString;
                sheetItem.titleRes = 0;
                sheetItem.description = null;
                sheetItem.badge = 0;
                sheetItem.iconRes = 0;
                sheetItem.gradientTopRes = 0;
                sheetItem.gradientBottomRes = 0;
                sheetItem.enabled = false;
                sheetItem.locked = false;
                sheetItem.textColorRes = 0;
                arrayList.add(sheetItem);
            }
        }
        return arrayList;
    }

    @Override // app.navigation.ItemSelectorSheet
    public final ItemSelectorSheet.SheetHeader createHeader() {
        String title = getString(R.string.select_goal);
        // Only the title is set; the other header fields keep their defaults.
        ItemSelectorSheet.SheetHeader sheetHeader = new ItemSelectorSheet.SheetHeader();
        sheetHeader.title = title;
        return sheetHeader;
    }
}
