/*
 * Finds the latest weight_entries row dated strictly before the year, month and day given at
 * construction. It returns that row as a WeightEntryRecord, or null when no earlier entry exists.
 * A descending sort on year, month and day with LIMIT 1 picks the nearest earlier date.
 */
package app.data.store;

import functions.Transform;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import app.ui.binding.UtilsHelper;

public final class WeightBeforeDateQuery implements Transform {
    public final int year;

    public final int month;

    public final int day;

    public WeightBeforeDateQuery(final int year, final int month, final int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public Object apply(final Object _connection) {
        // The branches accept an earlier year, an earlier month in the same year, or an earlier
        // day in the same month. With year Y, month 3 and day 15, a row of Y, 3, 14 matches the
        // third branch and Y, 2, 28 matches the second. A row of Y, 3, 15 matches none, because
        // each test is strict.
        final String _sql = "SELECT * FROM weight_entries WHERE ((year<?) OR (year =? AND month <?) OR (year =? AND month =? AND day <?))ORDER BY year DESC, month DESC, day DESC LIMIT 1";
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
            // There are six placeholders: year fills 1, 2 and 4, month fills 3 and 5, and day
            // fills 6.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, year);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, year);
            _argIndex = 3;
            _stmt.bindLong(_argIndex, month);
            _argIndex = 4;
            _stmt.bindLong(_argIndex, year);
            _argIndex = 5;
            _stmt.bindLong(_argIndex, month);
            _argIndex = 6;
            _stmt.bindLong(_argIndex, day);
            // Columns are located by name before stepping, so the reads do not rely on the column
            // order of SELECT *.
            final int _columnIndexOfId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfCreatedAt = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfCreatedAtWithOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_with_offset");
            final int _columnIndexOfCreatedAtOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_offset");
            final int _columnIndexOfYear = UtilsHelper.getColumnIndexOrThrow(_stmt, "year");
            final int _columnIndexOfMonth = UtilsHelper.getColumnIndexOrThrow(_stmt, "month");
            final int _columnIndexOfDay = UtilsHelper.getColumnIndexOrThrow(_stmt, "day");
            final int _columnIndexOfWeight = UtilsHelper.getColumnIndexOrThrow(_stmt, "weight");
            final WeightEntryRecord _result;
            // A single step suffices because of LIMIT 1. False means there is no earlier entry,
            // and the method then returns null instead of throwing.
            if (_stmt.step()) {
                _result = new WeightEntryRecord();
                final long _tmpId;
                _tmpId = _stmt.getLong(_columnIndexOfId);
                _result.id = _tmpId;
                final long _tmpCreatedAt;
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                _result.createdAt = _tmpCreatedAt;
                final long _tmpCreatedAtWithOffset;
                _tmpCreatedAtWithOffset = _stmt.getLong(_columnIndexOfCreatedAtWithOffset);
                _result.createdAtWithOffset = _tmpCreatedAtWithOffset;
                final long _tmpCreatedAtOffset;
                _tmpCreatedAtOffset = _stmt.getLong(_columnIndexOfCreatedAtOffset);
                _result.createdAtOffset = _tmpCreatedAtOffset;
                final int _tmpYear;
                // year, month and day are read as long and narrowed to int, keeping the low 32
                // bits.
                _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
                _result.year = _tmpYear;
                final int _tmpMonth;
                _tmpMonth = (int) (_stmt.getLong(_columnIndexOfMonth));
                _result.month = _tmpMonth;
                final int _tmpDay;
                _tmpDay = (int) (_stmt.getLong(_columnIndexOfDay));
                _result.day = _tmpDay;
                final float _tmpWeight;
                // The weight comes back as a double and is narrowed to float for the record.
                _tmpWeight = (float) (_stmt.getDouble(_columnIndexOfWeight));
                _result.weight = _tmpWeight;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
