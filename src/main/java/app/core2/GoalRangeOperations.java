/*
 * Holds three untyped values for two unrelated jobs. As a CompletionListener it finishes a goal
 * save on a setup controller. As a DataSource it loads the day entries between two dates from a
 * DataRepository. Each method casts the fields to its own types, so the constructor arguments must
 * match the job the instance is used for.
 */
package app.core2;

import java.time.LocalDate;
import java.util.Collections;

import app.callbacks.CompletionListener;
import app.callback.ResultListener;
import app.di2.Modules;
import app.features.Feature;
import app.query.DataSource;

import net.dordaren.data.entities.goals.Goal;

public final class GoalRangeOperations implements DataSource, CompletionListener {

    /**
     * For onComplete, first is a SaveHandler; for load, it is a DataRepository.
     */
    public final Object first;

    /**
     * For onComplete, second is the saved Goal; for load, it is the start date.
     */
    public final Object second;

    /**
     * For onComplete, third is the caller's CompletionListener; for load, it is the end date.
     */
    public final Object third;

    public GoalRangeOperations(Object first, Object second, Object third) {
        this.first = first;

        this.second = second;
        this.third = third;
    }

    @Override
    public void onComplete() {
        GoalSetupController.SaveHandler handler = (GoalSetupController.SaveHandler) this.first;
        Goal goal = (Goal) this.second;
        CompletionListener completion = (CompletionListener) this.third;
        GoalSetupController controller = handler.this$0;
        controller.pendingTask = null;
        // The order after a save is fixed. The pending task is cleared, listeners learn that goals
        // were updated, GoalsModule gets the goal, weight tracking is marked used, and the caller
        // is notified. The state is refreshed last.
        controller.postEvent(ModuleEvents.GOALS_UPDATED);
        Modules.get(GoalsModule.class).updateGoals(Collections.singletonList(goal));
        Modules.get(FeatureUsage.class).markUsed(Feature.WEIGHT_TRACKING);
        // The caller's listener runs after the pending task is cleared but before refreshState.
        completion.onComplete();
        controller.refreshState();
    }

    @Override
    public void load(ResultListener listener) {
        DataRepository queries = (DataRepository) this.first;
        LocalDate date = (LocalDate) this.second;
        LocalDate date2 = (LocalDate) this.third;
        queries.getDayEntriesBetween(date, date2, listener);
    }
}
