package app.core2;

import app.callback.ResultListener;

import net.dordaren.data.entities.GoalProgress;

// If the flag is set, loads once more before passing the entry on; otherwise passes the entry on directly
public final class FlagCheckCallback implements ResultListener {
	public final MapMergeCallback owner;

    public FlagCheckCallback(MapMergeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object obj) {
		// Any result that is not a GoalProgress fails the cast. A null result fails when
		// isAboveGoal is read.
		GoalProgress status = (GoalProgress) obj;
		MonthMergeCallback callback = owner.parent;
		if (status.isAboveGoal) {
			MapResultCallback2 callback2 = new MapResultCallback2(this);
			WeightTracker loader = callback.loader;
			OutsiderFilter filter = callback.outer;
			// On this path the parent's entry is not passed on here; MapResultCallback2 receives
			// the load result instead.
			loader.load(filter.key, callback2);
			return;
		}

		callback.callback.onResult(callback.entry);
	}
}
