/*
 * Saves an edited drink entry through the owner's drink store. Once the save's follow-up runs, it
 * updates the footer binding, reloads the notes for the entry's date, and either starts a drink
 * report or logs an edit event.
 */
package app.core2;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.di2.Modules;


import net.dordaren.data.entities.DrinkEntry;

public final class DrinkEntryEditTask implements Refreshable {
    public final DrinkEntryCallback parent;
    public final DrinkEntry drinkEntry;
    public final boolean reportDrinks;

    public DrinkEntryEditTask(DrinkEntryCallback drinksModule, DrinkEntry drinkEntry, boolean reportDrinks) {
        this.parent = drinksModule;
        this.drinkEntry = drinkEntry;
        this.reportDrinks = reportDrinks;
    }

    @Override
    public final void refresh() {
        DataRequests dataRequests = this.parent.owner.getDrinkStore();
        Refreshable[] refreshableArr = new Refreshable[1];
        // Passed to saveEntity as its only follow-up task, so the refreshes below depend on
        // that call running it.
        refreshableArr[0] = new Refreshable() {
            @Override
            public final void refresh() {
                DrinkEntryCallback drinksModule = DrinkEntryEditTask.this.parent;
                DrinkEntry drinkEntry = DrinkEntryEditTask.this.drinkEntry;
                Refreshable singletonCallback = drinksModule.callback;
                int defaultValue = DrinksModule.DEFAULT_VALUE;
                // The footer is notified and the notes are reloaded whichever way reportDrinks is
                // set.
                Modules.get(FooterBinding3.class).onDrinkEntryChanged(drinkEntry);
                Modules.get(ReminderSettingsView.class).loadNotes(drinkEntry.getDate(), singletonCallback);
                // With reportDrinks set, a drinks search starts with a DrinkAddedCallback for this
                // entry and the edit event is not logged. Otherwise only the event is logged.
                if (DrinkEntryEditTask.this.reportDrinks) {
                    DrinksModule drinksModule2 = drinksModule.owner;
                    drinksModule2.searchDrinks("drinks module - report", new DrinkAddedCallback(drinksModule2, drinkEntry));
                    return;
                }
                ErrorReporter.logEvent("drink_entry_edited");
            }
        };
        dataRequests.saveEntity(drinkEntry, refreshableArr);
    }
}
