package app.navigation;

import java.util.ArrayList;

import app.goals.GoalObjective;

import app.ui.state.BaseState;

import net.dordaren.R;

/**
 * Selector with three fixed rows in the order lose, gain, keep. The state argument is never read.
 */
public class GoalTypeSheet extends ItemSelectorFragment<GoalObjective, BaseState> {
    @Override // app.navigation.ItemSelectorFragment
    public final ArrayList createItems(BaseState baseState) {
        ArrayList arrayList = new ArrayList();
        String loseText = getString(R.string.lose_weight);
        // Each row sets its text directly and leaves textResId at 0.
        SheetItem sheetItem = new SheetItem<>(0);
        sheetItem.value = GoalObjective.LOSE_WEIGHT;
        sheetItem.text = loseText;
        sheetItem.textResId = 0;
        sheetItem.description = null;
        sheetItem.descriptionResId = 0;
        sheetItem.iconResId = 0;
        sheetItem.gradientTopColorResId = 0;
        sheetItem.gradientBottomColorResId = 0;
        sheetItem.selected = false;
        sheetItem.locked = false;
        sheetItem.extra = 0;
        arrayList.add(sheetItem);
        String gainText = getString(R.string.gain_weight);
        SheetItem sheetItem2 = new SheetItem<>(0);
        sheetItem2.value = GoalObjective.GAIN_WEIGHT;
        sheetItem2.text = gainText;
        sheetItem2.textResId = 0;
        sheetItem2.description = null;
        sheetItem2.descriptionResId = 0;
        sheetItem2.iconResId = 0;
        sheetItem2.gradientTopColorResId = 0;
        sheetItem2.gradientBottomColorResId = 0;
        sheetItem2.selected = false;
        sheetItem2.locked = false;
        sheetItem2.extra = 0;
        arrayList.add(sheetItem2);
        String keepText = getString(R.string.keep_weight);
        SheetItem sheetItem3 = new SheetItem<>(0);
        sheetItem3.value = GoalObjective.KEEP_WEIGHT;
        sheetItem3.text = keepText;
        sheetItem3.textResId = 0;
        sheetItem3.description = null;
        sheetItem3.descriptionResId = 0;
        sheetItem3.iconResId = 0;
        sheetItem3.gradientTopColorResId = 0;
        sheetItem3.gradientBottomColorResId = 0;
        sheetItem3.selected = false;
        sheetItem3.locked = false;
        sheetItem3.extra = 0;
        arrayList.add(sheetItem3);
        return arrayList;
    }

    @Override // app.navigation.ItemSelectorFragment
    public final ItemSelectorFragment.SelectorHeader createHeader() {
        // The header uses the same select_goal string as HourOptionsSheet.
        return new ItemSelectorFragment.SelectorHeader(getString(R.string.select_goal), 0);
    }

    @Override // app.navigation.ItemSelectorFragment
    public final Class<BaseState> getViewModelClass() {
        // BaseState is requested only because the base class needs a view model class; nothing
        // from it is used.
        return BaseState.class;
    }
}
