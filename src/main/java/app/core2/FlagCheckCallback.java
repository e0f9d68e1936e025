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
			// With a water goal the days with drinks count too; MapResultCallback2 merges them
			// and passes the months on.
			callback.dataRepository.getDrinkEntries(callback.loader.collection, callback2);
			return;
		}

		callback.callback.onResult(callback.monthSets);
	}
}
