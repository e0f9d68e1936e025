package app.stats;

import android.os.AsyncTask;

import java.util.List;
import java.util.Set;

import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.GoalActionListener;

import app.callback.PairConsumer;
import app.callback.ResultListener;
import app.core2.GoalDataCollector;
import app.core2.GoalsRepositoryHolder;
import app.goaltype.GoalKind;
import app.util2.BackgroundTasks;

/**
 * The two-argument constructor sets kind 2. Any kind other than 0 or 1 takes the default branch,
 * which collects goal data.
 */
public final class WeightGoalCallback2 implements ResultListener {
    public final int kind;
    public final Object listener;
    public final Object context;

    public WeightGoalCallback2(int kind, Object listener, Object context) {
        this.kind = kind;
        this.listener = listener;
        this.context = context;
    }

    public WeightGoalCallback2(List list, ResultListener listener) {
        kind = 2;
        this.context = list;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object o) {
        int kind = this.kind;
        Object listener = this.listener;
        switch (kind) {
            case 0: {
                Boolean accomplished = (Boolean) o;
                WeightStats stats = ((WeightStatsHolder) ((WeightStatsWrapper) listener).holder).stats;
                WeightStatsData data = stats.data;
                GoalKind goalKind = ((GoalHolder) data.goal).kind;
                List currentEntries = (List) data.entries;
                List previousEntries = stats.previousEntries;
                PairConsumer callback = new WeightGoalCallback4(this, accomplished);
                // Only the first element of each list is compared. If either list is empty, the
                // difference is null and the goal counts as reached.
                if (!currentEntries.isEmpty() && !previousEntries.isEmpty()) {
                    float difference = ((WeightEntry) currentEntries.get(0)).getWeight() - ((WeightEntry) previousEntries.get(0)).getWeight();
                    // Differences below 0.05 count as no change.
                    if (Math.abs(difference) < 0.05) {
                        callback.accept(0.0F, Boolean.TRUE);
                    } else {
                        // Gaining needs a rise, losing needs a drop, and keeping needs a change
                        // under 1.5. A difference of -0.8 reaches lose and keep but not gain. Any
                        // other goal kind gives false.
                        boolean reached = (GoalKind.GAIN_WEIGHT.equals(goalKind) && difference > 0.0F)
                                || (GoalKind.LOSE_WEIGHT.equals(goalKind) && difference < 0.0F) ||
                                (GoalKind.KEEP_WEIGHT.equals(goalKind) && Math.abs(difference) < 1.5F);
                        // Differences at or above the 0.05 threshold are passed unrounded.
                        callback.accept(difference, reached);
                    }
                } else {
                    callback.accept(null, Boolean.TRUE);
                }
                return;
            }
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
            default: {
                Set set = (Set) o;
                // Collection runs on the shared thread pool, and its result goes straight to the
                // stored listener.
                BackgroundTasks.execute(new GoalDataCollector(this, set), (ResultListener) listener, AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            }
        }
    }
}
