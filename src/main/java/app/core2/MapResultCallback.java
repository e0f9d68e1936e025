/*
 * Wraps the loaded map in a DayEntryPresenter.EntryCache and passes it to the listener held in the
 * handler's first field, which must be a ResultListener.
 */
package app.core2;

import java.util.Map;

import app.callback.ResultListener;

public final class MapResultCallback implements ResultListener {
    public final GoalResultHandler presenter;

    public MapResultCallback(GoalResultHandler goalResultHandler) {
        this.presenter = goalResultHandler;
    }

    @Override
    public final void onResult(Object obj) {
        Map map = (Map) obj;
        ((ResultListener) this.presenter.first).onResult(new DayEntryPresenter.EntryCache(map));
    }
}
