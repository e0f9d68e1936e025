/*
 * Takes a new EntryCache snapshot. When both the snapshot and the presenter's current cache exist,
 * it loads goals with a GoalToastCallback that receives both. Otherwise it reports the problem and
 * runs the clearing action at once.
 */
package app.core2;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.di2.Modules;

public final class SnapshotResultHandler implements ResultListener {
    public final DayEntryPresenter holder;

    public SnapshotResultHandler(DayEntryPresenter holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(Object o) {
        DayEntryPresenter.EntryCache snapshot = (DayEntryPresenter.EntryCache) o;
        DayEntryPresenter presenter = holder;
        DayEntryPresenter.EntryCache cache = presenter.cache;

        // Built once and used on both paths: it is passed to the goal callback or run directly.
        ClearFieldAction clearAction = new ClearFieldAction(this);


        if (cache != null && snapshot != null) {
            GoalToastCallback callback = new GoalToastCallback(presenter, snapshot, cache, clearAction);

            Modules.get(DataRequests.class).loadGoals(callback);
        } else {
            ErrorReporter.report(new RuntimeException("Snapshot is null. Should not happen!"));
            clearAction.refresh();
        }
    }
}
