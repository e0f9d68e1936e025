/*
 * Finds the first weight_entries row dated strictly after the year, month and day given at
 * construction. It returns that row as a WeightEntryRecord, or null when no later entry exists. An
 * ascending sort on year, month and day with LIMIT 1 picks the nearest later date.
 */
package app.data.store;

import functions.Transform;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import app.ui.binding.UtilsHelper;

public final class WeightAfterDateQuery implements Transform {
    public final int year;

    public final int month;

    public final int day;

    public WeightAfterDateQuery(final int year, final int month, final int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public Object apply(final Object _connection) {
        // The three OR branches cover a later year, a later month in the same year, and a later
        // day in the same month. With year Y, month 3 and day 15, a row of Y, 3, 16 matches the
        // third branch and Y, 4, 1 matches the second. A row of Y, 3, 15 matches none, because
        // every comparison is strict.
        final String _sql = "SELECT * FROM weight_entries WHERE ((year>?) OR (year =? AND month >?) OR (year =? AND month =? AND day >?))ORDER BY year ASC, month ASC, day ASC LIMIT 1";
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
            int _argIndex = 1;
            // year fills placeholders 1, 2 and 4, month fills 3 and 5, and day fills 6, matching
            // their order in the WHERE clause.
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
            final int _columnIndexOfId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfCreatedAt = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfCreatedAtWithOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_with_offset");
            final int _columnIndexOfCreatedAtOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_offset");
            final int _columnIndexOfYear = UtilsHelper.getColumnIndexOrThrow(_stmt, "year");
            final int _columnIndexOfMonth = UtilsHelper.getColumnIndexOrThrow(_stmt, "month");
            final int _columnIndexOfDay = UtilsHelper.getColumnIndexOrThrow(_stmt, "day");
            final int _columnIndexOfWeight = UtilsHelper.getColumnIndexOrThrow(_stmt, "weight");
            final WeightEntryRecord _result;
            // LIMIT 1 means at most one row comes back. Rows sharing that same date are not
            // ordered any further by the query.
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
                _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
                _result.year = _tmpYear;
                final int _tmpMonth;
                _tmpMonth = (int) (_stmt.getLong(_columnIndexOfMonth));
                _result.month = _tmpMonth;
                final int _tmpDay;
                _tmpDay = (int) (_stmt.getLong(_columnIndexOfDay));
                _result.day = _tmpDay;
                final float _tmpWeight;
                // weight is read as a double and narrowed to float, which can round values that
                // need more than float precision.
                _tmpWeight = (float) (_stmt.getDouble(_columnIndexOfWeight));
                _result.weight = _tmpWeight;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The statement is closed in finally, so it is released whether or not a row was
            // found.
            _stmt.close();
        }
    }
}
