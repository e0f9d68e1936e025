/*
 * Inserts a FastEntity into fasts, binding its seventeen fields in the order of the column list in
 * createQuery.
 */
package app.data.store;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class FastInsertAdapter
extends EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object object) {
        FastEntity fastEntity = (FastEntity)object;
        // nullif(?, 0) turns an id of 0 into NULL, so an id of 0 is never stored as 0.
        statement.bindLong(1, fastEntity.id);
        // goalHours fills the goal column; every later field must keep its position to land in the
        // matching column.
        statement.bindLong(2, fastEntity.goalHours);
        statement.bindLong(3, fastEntity.createdAt);
        statement.bindLong(4, fastEntity.createdAtWithOffset);
        statement.bindLong(5, fastEntity.createdAtOffset);
        statement.bindLong(6, fastEntity.startYear);
        statement.bindLong(7, fastEntity.startMonth);
        statement.bindLong(8, fastEntity.startDay);
        statement.bindLong(9, fastEntity.startHour);
        statement.bindLong(10, fastEntity.startMinute);
        statement.bindLong(11, fastEntity.startSecond);
        statement.bindLong(12, fastEntity.endYear);
        statement.bindLong(13, fastEntity.endMonth);
        statement.bindLong(14, fastEntity.endDay);
        statement.bindLong(15, fastEntity.endHour);
        statement.bindLong(16, fastEntity.endMinute);
        statement.bindLong(17, fastEntity.endSecond);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict stop this statement, undo its changes and raise an
        // error.
        return "INSERT OR ABORT INTO `fasts` (`id`,`goal`,`created_at`,`created_at_with_offset`,`created_at_offset`,`start_year`,`start_month`,`start_day`,`start_hour`,`start_minute`,`start_second`,`end_year`,`end_month`,`end_day`,`end_hour`,`end_minute`,`end_second`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
