package app.core2;

import app.callback.ResultListener;

/**
 * Keeps the goals' snapshot taken before an entry changes, as the presenter's cache, then runs the
 * change.
 */
public final class PendingResultHandler implements ResultListener<DayEntryPresenter.EntryCache> {
    public final DayEntryPresenter presenter;
    public final Runnable action;

    public PendingResultHandler(DayEntryPresenter presenter, Runnable action) {
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public void onResult(DayEntryPresenter.EntryCache snapshot) {
        presenter.cache = snapshot;
        action.run();
    }
}
