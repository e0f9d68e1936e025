/*
 * Lists every weight_entries row for one year and month as WeightEntryRecord objects, latest day
 * first. It returns an empty list when the month has none.
 */
package app.data.store;

import java.util.ArrayList;
import java.util.List;

import functions.Transform;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import app.ui.binding.UtilsHelper;

public final class WeightsByMonthQuery implements Transform {
    public final int year;

    public final int month;

    public WeightsByMonthQuery(final int year, final int month) {
        this.year = year;
        this.month = month;
    }

    @Override
    public Object apply(final Object _connection) {
        // The WHERE clause fixes both year and month, so of the three sort keys only day DESC
        // changes the order. For days 3, 17 and 9, the list comes back as 17, 9, 3.
        final String _sql = "SELECT * FROM weight_entries WHERE year =? AND month =? ORDER BY year DESC, month DESC, day DESC";
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
            int _argIndex = 1;
            // year goes to placeholder 1 and month to 2, in the order they appear in the WHERE
            // clause.
            _stmt.bindLong(_argIndex, year);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, month);
            // Positions are found by column name once, outside the loop, so each row is read by
            // index.
            final int _columnIndexOfId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfCreatedAt = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at");
            final int _columnIndexOfCreatedAtWithOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_with_offset");
            final int _columnIndexOfCreatedAtOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_offset");
            final int _columnIndexOfYear = UtilsHelper.getColumnIndexOrThrow(_stmt, "year");
            final int _columnIndexOfMonth = UtilsHelper.getColumnIndexOrThrow(_stmt, "month");
            final int _columnIndexOfDay = UtilsHelper.getColumnIndexOrThrow(_stmt, "day");
            final int _columnIndexOfWeight = UtilsHelper.getColumnIndexOrThrow(_stmt, "weight");
            final List<WeightEntryRecord> _result = new ArrayList<>();
            // Each true step adds one record, and the loop ends when step returns false after the
            // last row.
            while (_stmt.step()) {
                final WeightEntryRecord _item;
                _item = new WeightEntryRecord();
                final long _tmpId;
                _tmpId = _stmt.getLong(_columnIndexOfId);
                _item.id = _tmpId;
                final long _tmpCreatedAt;
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                _item.createdAt = _tmpCreatedAt;
                final long _tmpCreatedAtWithOffset;
                _tmpCreatedAtWithOffset = _stmt.getLong(_columnIndexOfCreatedAtWithOffset);
                _item.createdAtWithOffset = _tmpCreatedAtWithOffset;
                final long _tmpCreatedAtOffset;
                _tmpCreatedAtOffset = _stmt.getLong(_columnIndexOfCreatedAtOffset);
                _item.createdAtOffset = _tmpCreatedAtOffset;
                final int _tmpYear;
                // Date parts are narrowed from long to int, and weight from double to float, to
                // fit the record's fields.
                _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
                _item.year = _tmpYear;
                final int _tmpMonth;
                _tmpMonth = (int) (_stmt.getLong(_columnIndexOfMonth));
                _item.month = _tmpMonth;
                final int _tmpDay;
                _tmpDay = (int) (_stmt.getLong(_columnIndexOfDay));
                _item.day = _tmpDay;
                final float _tmpWeight;
                _tmpWeight = (float) (_stmt.getDouble(_columnIndexOfWeight));
                _item.weight = _tmpWeight;
                _result.add(_item);
            }
            // A new ArrayList is built per call, so the caller owns the list it gets.
            return _result;
        } finally {
            // The statement is closed in finally, even if a read throws partway through the loop.
            _stmt.close();
        }
    }
}
