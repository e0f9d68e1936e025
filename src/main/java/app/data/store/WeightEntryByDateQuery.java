/*
 * Loads the weight_entries row for one calendar day into a WeightEntryRecord, as a block run on a
 * SQLiteConnection; it returns null when the day has no row. Columns are found by name before the
 * first step, so a missing column throws before any row is read. The statement is closed in
 * finally.
 */
package app.data.store;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class WeightEntryByDateQuery implements Function1 {
    public final int year;
    public final int month;
    public final int day;

    public WeightEntryByDateQuery(final int year, final int month, final int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public Object invoke(final Object param) {
        try {
            // Every ORDER BY key equals a bound value, so the ordering cannot choose among several
            // rows on the same day; SQLite's order among them is unspecified.
            final String _sql = "SELECT * FROM weight_entries WHERE year =? AND month =? AND day =? ORDER BY year DESC, month DESC, day DESC";
            final SQLiteStatement _stmt = ((SQLiteConnection)param).prepare(_sql);
            try {
                int _argIndex = 1;
                // The three parts are bound in placeholder order and matched exactly, with no
                // range.
                _stmt.bindLong(_argIndex, this.year);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, this.month);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, this.day);
                // Column indexes are looked up by name because SELECT * does not fix the order
                // here.
                final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
                final int _cursorIndexOfCreatedAtWithOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at_with_offset");
                final int _cursorIndexOfCreatedAtOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at_offset");
                final int _cursorIndexOfYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "year");
                final int _cursorIndexOfMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "month");
                final int _cursorIndexOfDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "day");
                final int _cursorIndexOfWeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weight");
                final WeightEntryRecord _result;
                // Only the first matching row is read, and any later rows for the same day are
                // ignored.
                if (_stmt.step()) {
                    _result = new WeightEntryRecord();
                    _result.id = _stmt.getLong(_cursorIndexOfId);
                    _result.createdAt = _stmt.getLong(_cursorIndexOfCreatedAt);
                    _result.createdAtWithOffset = _stmt.getLong(_cursorIndexOfCreatedAtWithOffset);
                    _result.createdAtOffset = _stmt.getLong(_cursorIndexOfCreatedAtOffset);
                    // year, month and day are stored as 64-bit integers and narrowed to int.
                    _result.year = (int)(_stmt.getLong(_cursorIndexOfYear));
                    _result.month = (int)(_stmt.getLong(_cursorIndexOfMonth));
                    _result.day = (int)(_stmt.getLong(_cursorIndexOfDay));
                    // weight is read as double and narrowed to float.
                    _result.weight = (float)(_stmt.getDouble(_cursorIndexOfWeight));
                } else {
                    // When no row matches, the result is null and callers must check it.
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Lets checked exceptions from close() pass without a throws clause
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
