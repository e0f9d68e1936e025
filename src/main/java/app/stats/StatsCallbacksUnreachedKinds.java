package app.stats;

import java.util.List;

import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.GoalActionListener;

import app.core2.GoalsRepositoryHolder;
import app.core2.ZipExporter;

/**
 * Two kinds that the release build had merged into WeightGoalCallback2 (kind 1: a loaded goal
 * handed to a goals repository together with its screen) and GoalAccomplishedCallback (every
 * kind but 0 and 1: the received list passed on with all weight entries). Nothing in the app
 * creates these kinds and the classes they name are not in the program, so this file stays out
 * of the build.
 */
final class StatsCallbacksUnreachedKinds {

    public void onGoalLoaded(Object o) {
        Object listener = null;
        switch (1) {
            case 1: {
                Goal goal = (Goal) o;
                // A null goal never reaches the repository handler.
                if (goal != null) {
                    ((GoalsRepositoryHolder) listener).repository().handleGoal(goal, (GoalActionListener) this.context);
                } else {
                    com.google.gson.internal.ErrorLogger.log("Goal does not exist. Should not happen!");
                }
                return;
            }
        }
    }

    public void onListLoaded(Object o) {
        switch (2) {
            default: {
                List list = (List) o;
                // The received list is passed along with every weight entry once those load.
                ZipExporter.get().loadAll(WeightEntry.class, new ObjectiveResultListener(this, list));
                return;
            }
        }
    }
}
