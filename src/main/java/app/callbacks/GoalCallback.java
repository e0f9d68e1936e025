/*
 * Third step of a goal callback chain. It receives the loaded Goal, then asks DrinkService for the
 * entries on the date held by the DayEntriesCallback at the root. Both are passed to
 * DayOverviewBuilder, which gets this instance for later access to the chain.
 */
package app.callbacks;

import app.callback.ResultListener;
import app.core2.DrinkService;
import app.di2.Modules;
import app.ui4.ProductBinder;

import net.dordaren.data.entities.goals.Goal;

public final class GoalCallback implements ResultListener {

    public final GoalsCallback owner;
    public final ProductBinder.ProductState listener;


    public GoalCallback(GoalsCallback owner, ProductBinder.ProductState listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object object) {
        Goal goal = (Goal) object;
        DrinkService service = Modules.get(DrinkService.class);
        // Walks from GoalsCallback to GoalSetCallback to WeightEntrySaver and up two parents to
        // reach the root. The cast throws if first is not a DayEntriesCallback.
        service.getEntriesOn(((DayEntriesCallback) this.owner.owner.owner.parent.parent.first).date, new DayOverviewBuilder(this, goal));
    }
}
