/*
 * Loads one fasts row by id and copies every column into a new FastEntity, or yields null when no
 * row has that id. The statement is prepared from the connection passed to apply, then bound and
 * read, and is closed in finally.
 */
package app.data.store;

import functions.Transform;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import app.ui.binding.UtilsHelper;

public final class FastByIdQuery implements Transform {
    public final long fastId;

    public FastByIdQuery(final long fastId) {
        this.fastId = fastId;
    }

    @Override
    public Object apply(final Object _connection) {
        final String _sql = "SELECT * FROM fasts WHERE id =? ";
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        // Everything after prepare sits in this try, so the statement is closed even if binding, a
        // column lookup or a read throws.
        try {
            int _argIndex = 1;
            // The single placeholder takes fastId at index 1, because SQLite parameter indexes
            // start at 1, not 0.
            _stmt.bindLong(_argIndex, fastId);
            // Each column's position is looked up by name once, before stepping, so the reads
            // below do not depend on the column order SELECT * returns.
            final int _columnIndexOfId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfGoalHours = UtilsHelper.getColumnIndexOrThrow(_stmt, "goal");
            final int _columnIndexOfCreatedAt = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfCreatedAtWithOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_with_offset");
            final int _columnIndexOfCreatedAtOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_offset");
            final int _columnIndexOfStartYear = UtilsHelper.getColumnIndexOrThrow(_stmt, "start_year");
            final int _columnIndexOfStartMonth = UtilsHelper.getColumnIndexOrThrow(_stmt, "start_month");
            final int _columnIndexOfStartDay = UtilsHelper.getColumnIndexOrThrow(_stmt, "start_day");
            final int _columnIndexOfStartHour = UtilsHelper.getColumnIndexOrThrow(_stmt, "start_hour");
            final int _columnIndexOfStartMinute = UtilsHelper.getColumnIndexOrThrow(_stmt, "start_minute");
            final int _columnIndexOfStartSecond = UtilsHelper.getColumnIndexOrThrow(_stmt, "start_second");
            final int _columnIndexOfEndYear = UtilsHelper.getColumnIndexOrThrow(_stmt, "end_year");
            final int _columnIndexOfEndMonth = UtilsHelper.getColumnIndexOrThrow(_stmt, "end_month");
            final int _columnIndexOfEndDay = UtilsHelper.getColumnIndexOrThrow(_stmt, "end_day");
            final int _columnIndexOfEndHour = UtilsHelper.getColumnIndexOrThrow(_stmt, "end_hour");
            final int _columnIndexOfEndMinute = UtilsHelper.getColumnIndexOrThrow(_stmt, "end_minute");
            final int _columnIndexOfEndSecond = UtilsHelper.getColumnIndexOrThrow(_stmt, "end_second");
            final FastEntity _result;
            // Only the first step is taken. A true result means a row is ready to read; false
            // means no match, which leads to the null result.
            if (_stmt.step()) {
                _result = new FastEntity();
                final long _tmpId;
                _tmpId = _stmt.getLong(_columnIndexOfId);
                _result.id = _tmpId;
                final int _tmpGoalHours;
                // The goal column is read as a long and narrowed into the int goalHours. A
                // narrowing cast keeps the low 32 bits, so a stored 5000000000 would come out as
                // 705032704.
                _tmpGoalHours = (int) (_stmt.getLong(_columnIndexOfGoalHours));
                _result.goalHours = _tmpGoalHours;
                final long _tmpCreatedAt;
                // The three created_at columns stay long and are copied unchanged.
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                _result.createdAt = _tmpCreatedAt;
                final long _tmpCreatedAtWithOffset;
                _tmpCreatedAtWithOffset = _stmt.getLong(_columnIndexOfCreatedAtWithOffset);
                _result.createdAtWithOffset = _tmpCreatedAtWithOffset;
                final long _tmpCreatedAtOffset;
                _tmpCreatedAtOffset = _stmt.getLong(_columnIndexOfCreatedAtOffset);
                _result.createdAtOffset = _tmpCreatedAtOffset;
                final int _tmpStartYear;
                // The start parts, year through second, are each read as long and narrowed to int
                // the same way, one column per part.
                _tmpStartYear = (int) (_stmt.getLong(_columnIndexOfStartYear));
                _result.startYear = _tmpStartYear;
                final int _tmpStartMonth;
                _tmpStartMonth = (int) (_stmt.getLong(_columnIndexOfStartMonth));
                _result.startMonth = _tmpStartMonth;
                final int _tmpStartDay;
                _tmpStartDay = (int) (_stmt.getLong(_columnIndexOfStartDay));
                _result.startDay = _tmpStartDay;
                final int _tmpStartHour;
                _tmpStartHour = (int) (_stmt.getLong(_columnIndexOfStartHour));
                _result.startHour = _tmpStartHour;
                final int _tmpStartMinute;
                _tmpStartMinute = (int) (_stmt.getLong(_columnIndexOfStartMinute));
                _result.startMinute = _tmpStartMinute;
                final int _tmpStartSecond;
                _tmpStartSecond = (int) (_stmt.getLong(_columnIndexOfStartSecond));
                _result.startSecond = _tmpStartSecond;
                final int _tmpEndYear;
                // The end parts are read exactly like the start parts, each from its own end_
                // column.
                _tmpEndYear = (int) (_stmt.getLong(_columnIndexOfEndYear));
                _result.endYear = _tmpEndYear;
                final int _tmpEndMonth;
                _tmpEndMonth = (int) (_stmt.getLong(_columnIndexOfEndMonth));
                _result.endMonth = _tmpEndMonth;
                final int _tmpEndDay;
                _tmpEndDay = (int) (_stmt.getLong(_columnIndexOfEndDay));
                _result.endDay = _tmpEndDay;
                final int _tmpEndHour;
                _tmpEndHour = (int) (_stmt.getLong(_columnIndexOfEndHour));
                _result.endHour = _tmpEndHour;
                final int _tmpEndMinute;
                _tmpEndMinute = (int) (_stmt.getLong(_columnIndexOfEndMinute));
                _result.endMinute = _tmpEndMinute;
                final int _tmpEndSecond;
                _tmpEndSecond = (int) (_stmt.getLong(_columnIndexOfEndSecond));
                _result.endSecond = _tmpEndSecond;
            } else {
                _result = null;
            }
            // Callers must handle null, since nothing here throws for a missing id.
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
