/*
 * Refreshable that reaches through the saver's parent to its DrinkCallback and asks that
 * callback's controller to refresh the callback's own refreshable.
 */
package app.core2;

import app.callback.Refreshable;

import app.base.BaseController;

public final class DeferredActionRunner implements Refreshable {
    public final DrinkEntriesSaver owner;

    public DeferredActionRunner(DrinkEntriesSaver drinkEntriesSaver) {
        this.owner = drinkEntriesSaver;
    }

    @Override
    public final void refresh() {
        WaterDrinkModule.DrinkCallback resultCallback = owner.parent.action;
        BaseController basePresenter = resultCallback.controller;
        // refreshAll takes an array, so the single refreshable is wrapped in a one-element array.
        Refreshable[] refreshables = {resultCallback.refreshable};

        basePresenter
                .refreshAll(refreshables);
    }
}
