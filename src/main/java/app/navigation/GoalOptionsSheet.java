/*
 * Builds the option rows for one goal taken from a GoalItemState and titles the sheet with the
 * goal's name. The state's showTag flag and whether the goal is an entity goal decide which rows
 * appear.
 */
package app.navigation;

import android.content.Context;

import app.listeners.MultiCallback;
import app.listeners.TagGroupActionListener;

import app.ui.state.GoalItemState;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.entities.goals.Goal;

public class GoalOptionsSheet extends ActionListSheet<GoalItemState, GoalOptionsSheet.Callbacks> {

    public interface Callbacks {
        void onGoalArchive(Goal goal);

        void onGoalDelete(Goal goal);

        void onGoalEdit(Goal goal);
    }

    @Override // app.navigation.ActionListSheet
    public final Class<Callbacks> getActionListenerClass() {
        return Callbacks.class;
    }

    @Override // app.navigation.ActionListSheet
    public final List<ActionListSheet.ActionItem> getActionItems(Context context) {
        ArrayList arrayList = new ArrayList();
        GoalItemState goalItemState = (GoalItemState) this.viewModel;
        Goal goal = goalItemState.goal;
        // When showTag is true, show-details and restore are both skipped, and the list holds only
        // the delete row.
        boolean readOnly = goalItemState.showTag;
        if (!readOnly) {
            SheetItem sheetItem = SheetItem.PredefinedItems.showDetails;
            arrayList.add(new ActionListSheet.ActionItem(sheetItem, new MultiCallback(this, goal)));
            // Restore is offered only for entity goals. When present it sits between show-details
            // and delete. Example: showTag false with an entity goal gives three rows.
            if (goal.isEntityGoal()) {
                SheetItem sheetItem2 = SheetItem.PredefinedItems.restore;
                arrayList.add(new ActionListSheet.ActionItem(sheetItem2, new TagGroupActionListener(1, this, goal)));
            }
        }
        SheetItem sheetItem3 = SheetItem.PredefinedItems.delete;
        // Delete is always present and always last. CallbackAdapter keeps the goal read here and
        // forwards it to onGoalArchive, which asks to delete it.
        arrayList.add(new ActionListSheet.ActionItem(sheetItem3, new CallbackAdapter(this, goal)));
        return arrayList;
    }

    @Override // app.navigation.ActionListSheet
    public final String getHeaderTitle(Context context) {
        // goal.getName is given the context, so the header text is resolved there.
        return ((GoalItemState) this.viewModel).goal.getName(context);
    }

    @Override // app.navigation.ActionListSheet
    public final Class<GoalItemState> getViewModelClass() {
        return GoalItemState.class;
    }
}
