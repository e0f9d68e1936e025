/*
 * Takes the number chosen on the drink keyboard, selects it as the drink store's tab and logs an
 * analytics event. A null result only logs an error.
 */
package app.ui4;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;

public final class DrinkKeyboardResultHandler implements ResultListener {
    public final DrinkEntryController presenter;

    public DrinkKeyboardResultHandler(DrinkEntryController drinkEntryController) {
        this.presenter = drinkEntryController;
    }

    @Override
    public final void onResult(Object result) {
        // Any result that is not an Integer fails this cast.
        Integer num = (Integer) result;
        if (num != null) {
            DrinkEntryController drinkEntryController = this.presenter;
            drinkEntryController.drinkStore.setSelectedTab(num);
            ErrorReporter.logEvent("drink_entry_form_keyboard_used");
            return;
        }
        com.google.gson.internal.ErrorLogger.log("Value is null. Should not happen!");
    }
}
