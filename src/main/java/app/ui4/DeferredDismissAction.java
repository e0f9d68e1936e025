/*
 * Asks the drink store to show the fasting history and closes the entry sheet only once that call
 * reports back through its refresh callback.
 */
package app.ui4;

import app.callback.ActionCallback;
import app.callback.Refreshable;

public final class DeferredDismissAction implements ActionCallback {
    public final DrinkEntryController presenter;

    public DeferredDismissAction(DrinkEntryController drinkEntryController) {
        this.presenter = drinkEntryController;
    }

    @Override
    public final void onAction() {
        this.presenter.drinkStore.showFastingHistory(new Refreshable() {
            @Override
            public final void refresh() {
                DeferredDismissAction.this.presenter.dismissSheet();
            }
        });
    }
}
