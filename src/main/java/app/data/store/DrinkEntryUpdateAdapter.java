package app.data.store;

import adapters.EntityWriteAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Binds a DrinkEntryRecord to the UPDATE statement given by createQuery.
 */
public final class DrinkEntryUpdateAdapter extends EntityWriteAdapter {
    public DrinkEntryUpdateAdapter(int mode) {
        super(mode);
    }

    @Override
    public final void bind(SQLiteStatement statement, Object item) {
        DrinkEntryRecord entry = (DrinkEntryRecord) item;
        statement.bindLong(entry.entryId, 1);
        statement.bindLong(entry.drinkId, 2);
        statement.bindLong(entry.createdAt, 3);
        statement.bindLong(entry.createdAtWithOffset, 4);
        statement.bindLong(entry.createdAtOffset, 5);
        statement.bindLong(entry.year, 6);
        statement.bindLong(entry.month, 7);
        statement.bindLong(entry.day, 8);

        // A null hour or minute is stored as SQL NULL.
        if (entry.hour == null) statement.bindNull(9);
        else statement.bindLong(entry.hour.intValue(), 9);

        if (entry.minute == null) statement.bindNull(10);
        else statement.bindLong(entry.minute.intValue(), 10);

        // bindDouble takes the index first, unlike bindLong.
        statement.bindDouble(11, entry.volume);
        // Parameter 12 is the WHERE key. Since entryId is also written to id_entry, the row keeps
        // its key.
        statement.bindLong(entry.entryId, 12);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a constraint violation aborts this statement.
        return "UPDATE OR ABORT `drink_entries` SET `id_entry` = ?,`id_drink` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`year` = ?,`month` = ?,`day` = ?,`hour` = ?,`minute` = ?,`volume` = ? WHERE `id_entry` = ?";
    }
}
