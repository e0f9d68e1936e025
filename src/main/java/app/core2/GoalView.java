/*
 * Contract for a goal view that is also an observer registry and a lifecycle listener. It checks
 * whether a goal was reached on a date, counts a goal's entries, reports success weeks within a
 * range, reacts to day and month changes, and shows or refreshes goals. Results come back
 * asynchronously through ResultListener callbacks or a GoalResultCollector.
 */
package app.core2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.callback.ResultListener;
import app.di2.Modules;
import app.stats.GoalResultCollector;

import anonymization.ObserverRegistry;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.goals.Goal;

public interface GoalView extends ObserverRegistry, LifecycleListener {
    void checkGoalReached(Goal goal, LocalDate date, ResultListener<Boolean> callback);

    void onDateChanged(LocalDate date);

    void onMonthChanged(LocalDate date);

    void countGoalEntries(Goal goal, ResultListener<Integer> callback);

    /** Hands the collector the number of the goal's success weeks within the range. */
    void createGoalList(Goal goal, DateRange range, GoalResultCollector collector);

    /**
     * Looks up DataRequests in Modules on every call instead of keeping a reference in the
     * implementer.
     */
    default DataRequests getDataService() {
        return Modules.get(DataRequests.class);
    }

    void showGoals(List<Goal> goals);

    void refreshGoals();

    ArrayList getGoalItems();
}
