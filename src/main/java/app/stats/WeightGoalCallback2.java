/*
 * Kind 0 walks the listener chain back to the goal objective and to the weights of the current and
 * previous ranges. It passes the change between their first entries, and whether that change meets
 * the objective, to WeightGoalCallback4 with the received flag. Any other kind runs
 * GoalDataCollector in the background with this callback and the received set, and the stored
 * listener receives its result.
 */
package app.stats;

import android.os.AsyncTask;

import java.util.List;
import java.util.Set;

import net.dordaren.data.entities.WeightEntry;

import app.callback.PairConsumer;
import app.callback.ResultListener;
import app.core2.GoalDataCollector;
import app.goals.GoalObjective;
import app.util2.BackgroundTasks;

/**
 * Kind 0 ends the weight chart of a range: it compares the range with the one before. The
 * two-argument constructor sets kind 2, which collects goal data.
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
                TagGroupStatsCallback stats = ((WeightChartListener) ((DrinkCreationHandler) listener).owner).owner;
                DateRangeEntriesCallback2 data = (DateRangeEntriesCallback2) stats.parent.parent;
                GoalObjective goalKind = data.objective;
                List currentEntries = (List) stats.parent.data;
                List previousEntries = stats.tagGroups;
                PairConsumer callback = new WeightGoalCallback4(this, accomplished);
                // If either range has no weights, the difference is null and counts as reached.
                if (!currentEntries.isEmpty() && !previousEntries.isEmpty()) {
                    // Only the first entries are compared: 70.4 now and 71.0 before give -0.6,
                    // reached for a loss goal or a keep goal (below 1.5), not for a gain goal.
                    float difference = ((WeightEntry) currentEntries.get(0)).getWeight() - ((WeightEntry) previousEntries.get(0)).getWeight();
                    // Differences below 0.05 count as no change.
                    if (Math.abs(difference) < 0.05) {
                        // No change is reported as 0 and counts as reached for every objective.
                        callback.accept(0.0F, Boolean.TRUE);
                    } else {
                        boolean reached = (GoalObjective.GAIN_WEIGHT.equals(goalKind) && difference > 0.0F)
                                || (GoalObjective.LOSE_WEIGHT.equals(goalKind) && difference < 0.0F) ||
                                (GoalObjective.KEEP_WEIGHT.equals(goalKind) && Math.abs(difference) < 1.5F);
                        callback.accept(difference, reached);
                    }
                } else {
                    callback.accept(null, Boolean.TRUE);
                }
                return;
            }
            default: {
                Set set = (Set) o;
                BackgroundTasks.executeAsyncOn(new GoalDataCollector(this, set), (ResultListener) listener, AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            }
        }
    }
}
