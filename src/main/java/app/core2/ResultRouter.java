/*
 * One listener class used by two separate chains, chosen through mode by the constructor. Mode 0
 * follows a form-group load and mode 1 a goal-progress load. Each starts a further request and
 * passes a DispatchCallback built from itself, the received value and the mode, which continues
 * the chain.
 */
package app.core2;

import java.time.LocalDate;
import java.util.List;

import app.callback.ResultListener;
import app.dashboard.CreditsController;
import app.di2.Modules;
import app.listeners.EditFormResultHandler;
import app.listeners.ResultDispatcher2;
import app.stats2.StatsPeriod;
import form.FormGroup;
import net.dordaren.data.entities.GoalProgress;

public final class ResultRouter implements ResultListener {
    public final int mode;
    public final Object item;
    public final Object extra;
    public final Object target;

    /**
     * Mode 1 keeps the date in item, the period in extra and the dispatcher in target.
     */
    public ResultRouter(CustomCardController customCardController, LocalDate localDate, StatsPeriod statsPeriod, ResultDispatcher2 resultDispatcher2) {
        this.mode = 1;
        this.item = localDate;
        this.extra = statsPeriod;
        this.target = resultDispatcher2;
    }

    /**
     * Mode 0 keeps the repository in target, the form group in item and the handler in extra. The
     * field roles differ between the modes.
     */
    public ResultRouter(FormGroupRepository formGroupRepository, FormGroup formGroup, EditFormResultHandler editFormResultHandler) {
        this.mode = 0;
        this.target = formGroupRepository;
        this.item = formGroup;
        this.extra = editFormResultHandler;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                // The store request receives the credits setting as CreditsController reports it
                // when the result arrives.
                DataStore.getService().loadStoreItems(Modules.get(CreditsController.class).isCreditsEnabled(), new DispatchCallback(this, list, 0));
                return;
            // Any mode other than 0 takes this branch.
            default:
                GoalProgress goalProgress = (GoalProgress) obj;
                Modules.get(WeightService.class).loadWeightStats(new DispatchCallback(this, goalProgress, 1));
                return;
        }
    }
}
