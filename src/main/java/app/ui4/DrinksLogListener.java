/*
 * Handles list events for the drinks log, whose host is the DrinksLogActivity reached through the
 * owner's adapter holder. Tapping an item loads that fast into the activity's drink sheet, and the
 * add button loads entries with a callback for the last seven days. Checking items is not
 * supported here and only logs an error.
 */
package app.ui4;

import java.util.List;

import app.core2.ReminderSettingsView;
import app.di2.Modules;
import app.stats2.StatsPeriod;
import app.ui.CardActionHandler;
import app.ui3.ListCallbacks;
import app.util2.GoalHelper;
import app.util2.GoalResultCallback;
import net.dordaren.view.activities.DrinksLogActivity;

public final class DrinksLogListener implements ListCallbacks.Listener {

    public final ListBinder2 owner;

    public DrinksLogListener(ListBinder2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemCheckedChanged(boolean enabled, long id) {
        // No selection on drinks log
        com.google.gson.internal.ErrorLogger.log("Should not be invoked!");
    }

    @Override
    public final void onItemClicked(long date) {
        Object host = owner.adapterHolder.owner;
        DrinkEntryController lateinit = ((DrinksLogActivity) host).drinkSheet;
        // A non-null sheet means one is already showing, so a second quick tap only logs instead
        // of starting another load.
        if (lateinit.sheet == null) {
            com.google.gson.internal.SingleParamEventLogger.log("source", "log_edit_drink", "drink_entry_form_opened");

            // The tapped value is passed as the fast id, and the loaded result goes to a
            // CardActionHandler that holds this controller.
            lateinit.drinkStore.loadFastById(date, new CardActionHandler(8, lateinit));
        } else {
            com.google.gson.internal.ErrorLogger.log("Bottom sheet is already showing. Probably a fast clicker!");
        }
    }

    @Override
    public final void onAddClicked() {
        DrinksLogActivity activity = (DrinksLogActivity) owner.adapterHolder.owner;
        List<?> entries = GoalHelper.frequencyOptions;
        Modules.get(ReminderSettingsView.class).loadEntries(
                new GoalResultCallback(activity, StatsPeriod.LAST_SEVEN_DAYS)
        );
    }
}
