/*
 * Selector sheet that offers three goal objectives, lose, gain and keep weight, in that order.
 */
package app.navigation;

import java.util.ArrayList;

import app.goals.GoalObjective;

import app.ui.state.BaseState;

import net.dordaren.R;

public class GoalTypeSheet extends ItemSelectorFragment<GoalObjective, BaseState> {
    @Override // app.navigation.ItemSelectorFragment
    public final ArrayList createItems(BaseState baseState) {
        // The passed state is never read, so the rows depend only on string resources. Each row
        // sets just its objective as the value and a localized title. Every resource id stays 0,
        // the description is null and both flags are false.
        ArrayList arrayList = new ArrayList();
        String loseText = getString(R.string.lose_weight);
        SheetItem sheetItem = new SheetItem<>(0);
        sheetItem.value = GoalObjective.LOSE_WEIGHT;
        sheetItem.title = loseText;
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
        String gainText = getString(R.string.gain_weight);
        SheetItem sheetItem2 = new SheetItem<>(0);
        sheetItem2.value = GoalObjective.GAIN_WEIGHT;
        sheetItem2.title = gainText;
        sheetItem2.titleRes = 0;
        sheetItem2.description = null;
        sheetItem2.badge = 0;
        sheetItem2.iconRes = 0;
        sheetItem2.gradientTopRes = 0;
        sheetItem2.gradientBottomRes = 0;
        sheetItem2.enabled = false;
        sheetItem2.locked = false;
        sheetItem2.textColorRes = 0;
        arrayList.add(sheetItem2);
        String keepText = getString(R.string.keep_weight);
        SheetItem sheetItem3 = new SheetItem<>(0);
        sheetItem3.value = GoalObjective.KEEP_WEIGHT;
        sheetItem3.title = keepText;
        sheetItem3.titleRes = 0;
        sheetItem3.description = null;
        sheetItem3.badge = 0;
        sheetItem3.iconRes = 0;
        sheetItem3.gradientTopRes = 0;
        sheetItem3.gradientBottomRes = 0;
        sheetItem3.enabled = false;
        sheetItem3.locked = false;
        sheetItem3.textColorRes = 0;
        // The list always holds exactly these three rows.
        arrayList.add(sheetItem3);
        return arrayList;
    }

    @Override // app.navigation.ItemSelectorFragment
    public final ItemSelectorFragment.SelectorHeader createHeader() {
        // The header uses the select-goal string with 0 as the second argument, as the other
        // selector sheets here do.
        return new ItemSelectorFragment.SelectorHeader(getString(R.string.select_goal), 0);
    }

    @Override // app.navigation.ItemSelectorFragment
    public final Class<BaseState> getViewModelClass() {
        // A plain BaseState is enough, because createItems reads nothing from it.
        return BaseState.class;
    }
}
