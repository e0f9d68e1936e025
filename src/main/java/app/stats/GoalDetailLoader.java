/*
 * Loads the detail view for a goal on a date. load sends a GoalStreakRequest built from the
 * header's goal and date through the async request presenter, and a RecentScaleCallback receives
 * the header and the stats callback. createState returns a GoalDetailState with every count at
 * zero and success false.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import net.dordaren.data.entities.goals.Goal;

import app.core2.AsyncRequestPresenter;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

public final class GoalDetailLoader implements RequestHandler {

    @Override 
    public void load(StatsRequest request, final StatsRequestCallback callback) {
        final GoalDetailHeader header = (GoalDetailHeader) request;
        Modules.get(AsyncRequestPresenter.class).sendRequest(new app.stats.GoalStreakHandler.GoalStreakRequest(header.goal, header.date), new RecentScaleCallback(this, header, callback));
    }

    @Override 
    public StatsValue createState(Context context, StatsRequest request) {
        GoalDetailHeader header = (GoalDetailHeader) request;
        return new GoalDetailState(0, 0, 0, false);
    }

    /**
     * goal and date are not set by the constructor, so the caller must assign both before load
     * reads them.
     */
    public static final class GoalDetailHeader extends StatsRequest {
        public Goal goal;
        public LocalDate date;

        public GoalDetailHeader(StatsDetailType type, Object... args) {
            super(type, args);
        }
    }

    public static final class GoalDetailState implements StatsValue {
        final public int current;
        final public boolean success;
        final public int target;
        final public int remaining;

        public GoalDetailState(int current, int target, int remaining, boolean success) {
            this.current = current;
            this.success = success;
            this.target = target;
            this.remaining = remaining;
        }

        @Override 
        public boolean isEmpty() {
            // A detail state is never empty, so the all-zero state from createState still counts
            // as data.
            return false;
        }

        @Override 
        public boolean isInvalid() {
            // Only a negative value is invalid; zeros pass.
            return this.target < 0 || this.remaining < 0 || this.current < 0;
        }
    }
}
