/*
 * Builds a DrinkEntry domain object from a stored entry row and its linked drink view. It turns
 * the separate year, month, day, hour and minute columns into java.time values. build reads both
 * fields, so entry and drinkView must be set first. A missing view or drink is logged and gives
 * null rather than an exception.
 */
package app.data.store;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.DrinkEntry;

public final class DrinkEntryBuilder {
    public DrinkEntryRecord entry;
    public TagEntryRef drinkView;

    /**
     * Returns null, after passing a message to ErrorLogger.log, when drinkView or its drink is null.
     */
    public final DrinkEntry build() {
        LocalTime localTime;
        TagEntryRef view = this.drinkView;
        if (view != null) {
            Drink drink = view.tag.toDrink();
            if (drink != null) {
                LocalDate date = LocalDate.of(this.entry.year, this.entry.month, this.entry.day);
                DrinkEntryRecord record = this.entry;
                Integer num = record.hour;
                // The time of day is kept only when both hour and minute are present; if either is
                // missing, the whole time becomes null.
                if (num == null || record.minute == null) {
                    localTime = null;
                } else {
                    localTime = LocalTime.of(num.intValue(), this.entry.minute.intValue());
                }
                DrinkEntryRecord record2 = this.entry;
                // createdAt is in UTC milliseconds. The offset in milliseconds is cut down to
                // whole seconds, so for example 3600000 becomes +01:00.
                return new DrinkEntry(record2.entryId, date, localTime, Instant.ofEpochMilli(record2.createdAt).atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(this.entry.createdAtOffset))), drink, this.entry.volume);
            }
            com.google.gson.internal.ErrorLogger.log("Drink is null. Should not happen!");
            return null;
        }
        com.google.gson.internal.ErrorLogger.log("Drink view is null. Should not happen!");
        return null;
    }
}
