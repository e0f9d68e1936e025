package app.goals2;

import app.navigation.ActionListSheet;
import app.navigation.EntityActionsSheet;
import app.ui.state.GoalState;

/**
 * The "delete" row of the goal entity sheet (EntityActionsSheet, kind 6): it hands the sheet's
 * entity to the sheet's listener for deletion.
 */
public final class GoalsActionHandler implements ActionListSheet.ItemActionCallback {
    public final int kind;
    public final Object target;

    public GoalsActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void perform() {
        EntityActionsSheet sheet = (EntityActionsSheet) target;
        EntityActionsSheet.Callbacks callbacks = sheet.actionListener;
        callbacks.onEntityDelete(sheet.viewModel.entity);
    }
}
