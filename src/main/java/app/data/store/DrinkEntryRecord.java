/*
 * Flat row form of a drink entry. The constructor copies a DrinkEntry into plain fields, splitting
 * its timestamp into UTC millis, offset and local millis, and its date and time into parts.
 */
package app.data.store;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.concurrent.TimeUnit;

import net.dordaren.data.entities.DrinkEntry;

public final class DrinkEntryRecord {
    public long entryId;
    public long drinkId;
    public long createdAt;
    public long createdAtOffset;
    public long createdAtWithOffset;
    public int year;
    public int month;
    public int day;
    public Integer hour;
    public Integer minute;
    public float volume;

    public DrinkEntryRecord(DrinkEntry drinkEntry) {
        this.entryId = drinkEntry.getId();
        this.drinkId = drinkEntry.getDrink().getId();
        this.createdAt = drinkEntry.getCreatedAt().toInstant().toEpochMilli();
        // Converts the offset from seconds to millis: +02:00 is 7200 s, so 7,200,000 ms. Adding it
        // to createdAt gives the wall-clock time at that offset, counted like epoch millis.
        long millis = TimeUnit.SECONDS.toMillis(drinkEntry.getCreatedAt().getOffset().getTotalSeconds());
        this.createdAtOffset = millis;
        this.createdAtWithOffset = this.createdAt + millis;
        LocalDate date = drinkEntry.getDate();
        this.year = date.getYear();
        this.month = date.getMonthValue();
        this.day = date.getDayOfMonth();
        LocalTime time = drinkEntry.getTime();
        // hour and minute are either both set or both null, the latter when the entry has no time
        // of day.
        this.hour = time != null ? Integer.valueOf(time.getHour()) : null;
        this.minute = time != null ? Integer.valueOf(time.getMinute()) : null;
        this.volume = drinkEntry.getVolume();
    }

    /**
     * Leaves every field at its default value.
     */
    public DrinkEntryRecord() {
    }
}
