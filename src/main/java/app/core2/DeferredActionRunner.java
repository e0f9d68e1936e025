package app.core2;

import app.callback.Refreshable;
import app.callback.ResultCallback;

import app.base.BaseController;

public final class DeferredActionRunner implements Refreshable {
    public final DrinkEntriesSaver owner;

    public DeferredActionRunner(DrinkEntriesSaver drinkEntriesSaver) {
        this.owner = drinkEntriesSaver;
    }

    @Override
    public final void refresh() {
        // Runs the single refreshable held by the owner's result callback, through that callback's
        // controller.
        ResultCallback resultCallback = owner.parent.resultCallback;
        BaseController basePresenter = resultCallback.outer;
        Refreshable[] refreshables = {resultCallback.refreshable};
        int i = DrinksMigration.DEFAULT_INDEX;

        basePresenter
                .refreshAll(refreshables);
    }
}
