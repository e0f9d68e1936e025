package app.core2;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.callback.Refreshable;
import app.stats.DrinkCreationHandler;

/**
 * Runs once a drink created by DrinkCreationHandler is saved: logs it and reports success to the
 * handler's callback.
 */
public final class DrinkCreatedAction implements Refreshable {
    public final Object target;

    public DrinkCreatedAction(DrinkCreationHandler drinkCreationHandler) {
        this.target = drinkCreationHandler;
    }

    @Override
    public final void refresh() {
        DrinkCreationHandler drinkCreationHandler = (DrinkCreationHandler) this.target;
        ErrorReporter.log("create drinks from - " + ((String) drinkCreationHandler.name) + " success");
        ((ResultCallback) drinkCreationHandler.failureCallback).onSuccess(null);
    }
}
