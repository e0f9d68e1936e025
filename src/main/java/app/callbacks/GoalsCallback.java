/*
 * Second step of the goal chain. It takes the product state chosen in the dialog and loads the
 * goal from GoalsRepository. It then passes that goal to a GoalCallback carrying this instance and
 * the chosen state.
 */
package app.callbacks;

import java.util.Set;

import app.callback.ResultListener;
import app.core2.GoalsRepository;
import app.di2.Modules;
import app.ui4.ProductBinder;

public final class GoalsCallback implements ResultListener {

    public GoalsCallback(GoalSetCallback owner, Set<ProductBinder.ProductState> goals) {
        this.owner = owner;
        this.goals = goals;
    }

    public final GoalSetCallback owner;
    public final Set goals;

    @Override
    public final void onResult(Object object) {
        ProductBinder.ProductState goal = (ProductBinder.ProductState) object;
        GoalsRepository goalsRepository = Modules.get(GoalsRepository.class);
        ResultListener callback = new GoalCallback(this, goal);
        goalsRepository.loadGoal(callback);
    }
}
