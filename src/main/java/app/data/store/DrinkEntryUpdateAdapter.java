/*
 * Binds a drink entry record to a Room update that rewrites all eleven columns of its
 * drink_entries row, which it finds by id_entry.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class DrinkEntryUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    public DrinkEntryUpdateAdapter(int mode) {
        super();
    }

    @Override
    public final void bind(SQLiteStatement statement, Object item) {
        DrinkEntryRecord entry = (DrinkEntryRecord) item;
        statement.bindLong(1, entry.entryId);
        statement.bindLong(2, entry.drinkId);
        statement.bindLong(3, entry.createdAt);
        statement.bindLong(4, entry.createdAtWithOffset);
        statement.bindLong(5, entry.createdAtOffset);
        statement.bindLong(6, entry.year);
        statement.bindLong(7, entry.month);
        statement.bindLong(8, entry.day);

        // A null hour or minute is written as SQL NULL, not as 0.
        if (entry.hour == null) statement.bindNull(9);
        else statement.bindLong(9, entry.hour.intValue());

        if (entry.minute == null) statement.bindNull(10);
        else statement.bindLong(10, entry.minute.intValue());

        statement.bindDouble(11, entry.volume);
        // Index 12 fills the WHERE clause. The same entryId is also written at index 1, so the key
        // is rewritten to its current value.
        statement.bindLong(12, entry.entryId);
    }

    @Override
    public final String createQuery() {
        // Placeholder order must match the bind indices. OR ABORT makes a constraint conflict fail
        // the statement.
        return "UPDATE OR ABORT `drink_entries` SET `id_entry` = ?,`id_drink` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`year` = ?,`month` = ?,`day` = ?,`hour` = ?,`minute` = ?,`volume` = ? WHERE `id_entry` = ?";
    }
}
