/*
 * Maps a DrinkEntryRecord onto the positional parameters of an insert into drink_entries.
 * createQuery supplies the SQL and bind fills its eleven placeholders in column order, so the two
 * must change together.
 */
package app.data.store;

import androidx.sqlite.SQLiteStatement;

public final class DrinkEntryInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a new row id. Any other
        // id is stored as given, and a clash aborts the insert.
        return "INSERT OR ABORT INTO `drink_entries` (`id_entry`,`id_drink`,`created_at`,`created_at_with_offset`,`created_at_offset`,`year`,`month`,`day`,`hour`,`minute`,`volume`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        DrinkEntryRecord drinkEntryRecord = (DrinkEntryRecord) obj;
        closableResource.bindLong(1, drinkEntryRecord.entryId);
        closableResource.bindLong(2, drinkEntryRecord.drinkId);
        closableResource.bindLong(3, drinkEntryRecord.createdAt);
        closableResource.bindLong(4, drinkEntryRecord.createdAtWithOffset);
        closableResource.bindLong(5, drinkEntryRecord.createdAtOffset);
        closableResource.bindLong(6, drinkEntryRecord.year);
        closableResource.bindLong(7, drinkEntryRecord.month);
        closableResource.bindLong(8, drinkEntryRecord.day);
        // Hour and minute are nullable and are bound as SQL NULL when absent, which makes the time
        // of day optional.
        Integer num = drinkEntryRecord.hour;
        if (num == null) {
            closableResource.bindNull(9);
        } else {
            closableResource.bindLong(9, (long) num.intValue());
        }
        Integer num2 = drinkEntryRecord.minute;
        if (num2 == null) {
            closableResource.bindNull(10);
        } else {
            closableResource.bindLong(10, (long) num2.intValue());
        }
        closableResource.bindDouble(11, drinkEntryRecord.volume);
    }
}
