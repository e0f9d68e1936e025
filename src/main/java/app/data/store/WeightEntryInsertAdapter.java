/*
 * Binds a WeightEntryRecord to an insert into weight_entries, writing all eight columns in the
 * order createQuery lists them.
 */
package app.data.store;

import androidx.sqlite.SQLiteStatement;

public final class WeightEntryInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        WeightEntryRecord record = (WeightEntryRecord) entity;
        statement.bindLong(1, record.id);
        statement.bindLong(2, record.createdAt);
        statement.bindLong(3, record.createdAtWithOffset);
        statement.bindLong(4, record.createdAtOffset);
        statement.bindLong(5, record.year);
        statement.bindLong(6, (long) record.month);
        statement.bindLong(7, (long) record.day);
        statement.bindDouble(8, record.weight);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL in the insert, and OR ABORT fails the statement
        // on a constraint conflict.
        return "INSERT OR ABORT INTO `weight_entries` (`id`,`created_at`,`created_at_with_offset`,`created_at_offset`,`year`,`month`,`day`,`weight`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
