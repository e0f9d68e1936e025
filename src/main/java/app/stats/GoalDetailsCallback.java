/*
 * Continues one of two load chains chosen by kind, casting parent to whatever that chain supplied.
 * Kind 0 expects a DateRangeEntriesCallback2 parent and a goal list. It requests a weight goal
 * header only for a lose goal with a non-null goal, and it always continues through
 * TagGroupStatsCallback. Any other kind expects a PeriodResultHandler parent and reloads tag
 * groups into the overview fragment while the fragment's host is active.
 */
package app.stats;

import java.time.LocalDate;
import java.util.List;

import app.callback.ResultListener;
import app.di2.Modules;
import app.core2.AsyncRequestPresenter;
import net.dordaren.data.entities.goals.Goal;
import app.journal.PeriodResultHandler;
import app.journal.StatsListUpdateHandler;
import app.journal.StatsOverviewFragment;

public final class GoalDetailsCallback implements ResultListener {
    public final int kind; // 0 loads the weight goal state, otherwise updates the overview list
    public final ResultListener parent;
    public final Object data;

    public GoalDetailsCallback(ResultListener parent, Object data, int kind) {
        this.kind = kind;
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void onResult(Object obj) {
        if (kind == 0) {
            List goals = (List) obj;
            ObjectiveResultCallback result = ((DateRangeEntriesCallback2) this.parent).parent;
            boolean isLoseGoal = result.lose;
            Goal goal = ((DateRangeEntriesCallback2) this.parent).goalProgress.goal;
            LocalDate date = result.date;
            TagGroupStatsCallback callback = new TagGroupStatsCallback(this, goals);
            if (isLoseGoal && goal != null) {
                Modules.get(AsyncRequestPresenter.class).sendRequest(
                        new WeightGoalDetailLoader2.WeightGoalHeader(goal, date),
                        callback);
            } else {
                // Without a lose goal, or with no goal, the header step is skipped and
                // TagGroupStatsCallback receives null instead of a WeightGoalState.
                callback.onResult(null);
            }
        } else {
            List goals2 = (List) obj;
            PeriodResultHandler handler = (PeriodResultHandler) this.parent;
            StatsOverviewFragment fragment = (StatsOverviewFragment) handler.holder.target;
            // If the host is not active, the list is dropped and no tag groups are loaded.
            if (fragment.isHostActive()) {
                ((StatsOverviewFragment) handler.holder.target).dataManager.loadTagGroups(new StatsListUpdateHandler(this, goals2));
            }
            return;
        }
    }
}
