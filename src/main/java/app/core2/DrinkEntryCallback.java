/*
 * Receives the drink looked up for an entry and builds a DrinkEntry from it and the stored id,
 * date, time and volume. A DrinkEntryEditTask then gets the entry, run against the day loaded
 * through ReminderSettingsView. Rejected input only reports and refreshes callback.
 */
package app.core2;

import app.callback.Refreshable;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.di2.Modules;

import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.DrinkEntry;

public final class DrinkEntryCallback implements ResultListener {

    public final DrinksModule owner;
    public final Refreshable callback;
    public final float volume;
    public final LocalTime time;
    public final LocalDate date;
    public final long entryId;

    public DrinkEntryCallback(DrinksModule owner, float volume, long entryId, LocalDate date, LocalTime time, Refreshable callback) {
        this.owner = owner;
        this.volume = volume;
        this.entryId = entryId;
        this.date = date;
        this.time = time;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object obj) {
        Drink drink = (Drink) obj;
        // A missing drink or a bad volume ends the flow through callback.refresh(). In both cases no
        // entry is built and nothing is saved.
        if (drink == null) {
            ErrorReporter.report(new RuntimeException("Drink is not existing. Should not happen!"));
            callback.refresh();
            return;
        }

        // The negated comparison rejects NaN as well as zero and negative volumes; for 0.0F, -1.5F
        // or NaN, volume > 0.0F is false.
        if (!(volume > 0.0F)) {
            ErrorReporter.report(new RuntimeException("Volume is wrong. Should not happen!"));
            callback.refresh();
            return;
        }

        // The current time with its offset is given to the entry together with the chosen date and
        // time.
        OffsetDateTime now = OffsetDateTime.now();
        DrinkEntry entry = new DrinkEntry(entryId, date, time, now, drink, volume);
        // Whether the entry is new comes from the entity's own isSavedInDb check on the built
        // entry, not from this callback.
        boolean isNewEntry = !entry.isSavedInDb();
        DrinkEntryEditTask task = new DrinkEntryEditTask(this, entry, isNewEntry);

        int i = DrinksModule.DEFAULT_VALUE;

        // The task is handed to loadDay for the entry's date, so it continues with that day's
        // data.
        Modules.get(ReminderSettingsView.class).loadDay(entry.getDate(), task);
    }
}
