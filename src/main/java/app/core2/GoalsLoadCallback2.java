package app.core2;

import java.util.List;
import app.di2.Modules;

public final class GoalsLoadCallback2 implements app.callback.ResultCallback {
    public final GoalsStatsLoader loader;

    public final adapters.GoalStatsAdapter.Listener listener;

    public GoalsLoadCallback2(GoalsStatsLoader loader, adapters.GoalStatsAdapter.Listener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object result) {
        // kind 0 makes the dispatcher fetch stats for the goals it receives. This object and the
        // loaded list go along as first and second.
        Modules.get(DataRequests.class).loadGoals(new ListenerDispatcher(0, this, (List) result));
    }
}
