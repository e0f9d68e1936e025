/*
 * Reacts to a tapped day entry, or an action on one, by loading the active goal badges through
 * DataRequests. A GoalResultHandler receives the badges together with the entry and a handler that
 * decides the next step.
 */
package app.core2;

import android.content.Context;

import java.util.Map;

import app.di2.Modules;
import app.stats.GoalDetailLoader;

import net.dordaren.data.entities.DayEntry;

public class DayEntryPresenter implements DayEntryListener {
    public final Context context;
    public EntryCache cache;

    public DayEntryPresenter(Context context) {
        this.context = context;
    }

    @Override
    public final void onDayEntryClick(DayEntry dayEntry) {
        // A click ends in a SnapshotResultHandler. onDayEntryAction ends in a
        // PendingResultHandler, which also carries the action to run.
        SnapshotResultHandler store = new SnapshotResultHandler(this);
        Modules.get(DataRequests.class).loadActiveGoalBadges(new GoalResultHandler(this, dayEntry, store));
    }

    @Override
    public final void onDayEntryAction(DayEntry dayEntry, Runnable action) {
        PendingResultHandler store = new PendingResultHandler(this, action);
        Modules.get(DataRequests.class).loadActiveGoalBadges(new GoalResultHandler(this, dayEntry, store));
    }

    public static class EntryCache {
        public final Map<Long, GoalDetailLoader.GoalDetailState> byId;

        public EntryCache(Map<Long, GoalDetailLoader.GoalDetailState> byId) {
            this.byId = byId;
        }
    }
}
