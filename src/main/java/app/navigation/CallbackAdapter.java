package app.navigation;

import app.callback.Action;
import app.callback.Refreshable;

import app.core2.AppDatabaseAccess;
import app.base.BaseController;

import java.util.Collections;

import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.goals.Goal;

/**
 * One class serves three callback roles. What target and argument hold depends on which method is
 * called, and each method casts them to its own types. (Its fourth role, a camera capture step,
 * is kept in CapturePipelineFunction.)
 */
public final class CallbackAdapter implements ActionListSheet.ItemActionCallback, Refreshable, Action {
    public final Object target;
    public final Object argument;

    public CallbackAdapter(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override // app.callback.Action
    public void execute() {
        ((AppDatabaseAccess) this.target).saveEntities(Collections.singletonList((HasId) this.argument));
    }

    @Override // app.callback.Refreshable
    public void refresh() {
        ((BaseController) this.target).refreshAll((Refreshable[]) this.argument);
    }

    /**
     * Here target must be a GoalOptionsSheet and argument the Goal. The goal is forwarded to the
     * sheet's onGoalArchive, which asks to delete it.
     */
    @Override // app.navigation.ActionListSheet.ItemActionCallback
    public void perform() {
        ActionListSheet sheet = (GoalOptionsSheet) this.target;
        ((GoalOptionsSheet.Callbacks) sheet.actionListener).onGoalArchive((Goal) this.argument);
    }
}
