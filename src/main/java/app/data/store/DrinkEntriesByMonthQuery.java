/*
 * Reads every drink_entries row stored under one year and month, ordered by day, and pairs each
 * row with a drink view from one batch load. invoke casts its argument to a SQLiteConnection,
 * binds year and month, and runs the statement twice. The first pass collects the distinct
 * id_drink values into a LongSparseArray, which loadDrinkViewsByIds on the DAO receives together
 * with the same connection. After reset, the second pass builds a DrinkEntryRecord per row and
 * attaches the drink view stored under its id. The statement is closed in finally on every path.
 */
package app.data.store;

import java.util.ArrayList;
import java.util.List;

import androidx.collection.LongSparseArray;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import app.ui.binding.UtilsHelper;

/**
 * Function1 taking a SQLiteConnection. Each call opens and closes its own statement, so the
 * instance can be invoked more than once.
 */
public final class DrinkEntriesByMonthQuery implements Function1 {
    /**
     * DAO whose loadDrinkViewsByIds fills in drink views between the two passes.
     */
    public final DrinkEntryViewDao database;
    public final int year;
    public final int month;

    public DrinkEntriesByMonthQuery(DrinkEntryViewDao database, int year, int month) {
        this.database = database;
        this.year = year;
        this.month = month;
    }

    @Override
    public final Object invoke(Object param) {
        final SQLiteConnection _connection = (SQLiteConnection) param;
        // Year and month are fixed by the WHERE clause, so only day DESC orders the rows. Entries
        // on the same day come in no order SQL guarantees: days 2, 15, 15, 1 return as 15, 15, 2,
        // 1, with the two 15s in either order.
        final String _sql = "SELECT * FROM drink_entries WHERE year =? AND month =? ORDER BY year DESC, month DESC, day DESC";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            // Bind indexes are 1-based.
            _stmt.bindLong(_argIndex, (long) year);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, (long) month);
            // Indexes are looked up by column name once, so the per-row reads stay correct
            // whatever order SELECT * yields.
            final int _cursorIndexOfEntryId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id_entry");
            final int _cursorIndexOfDrinkId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id_drink");
            final int _cursorIndexOfCreatedAt = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at");
            final int _cursorIndexOfCreatedAtWithOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_with_offset");
            final int _cursorIndexOfCreatedAtOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_offset");
            final int _cursorIndexOfYear = UtilsHelper.getColumnIndexOrThrow(_stmt, "year");
            final int _cursorIndexOfMonth = UtilsHelper.getColumnIndexOrThrow(_stmt, "month");
            final int _cursorIndexOfDay = UtilsHelper.getColumnIndexOrThrow(_stmt, "day");
            final int _cursorIndexOfHour = UtilsHelper.getColumnIndexOrThrow(_stmt, "hour");
            final int _cursorIndexOfMinute = UtilsHelper.getColumnIndexOrThrow(_stmt, "minute");
            final int _cursorIndexOfVolume = UtilsHelper.getColumnIndexOrThrow(_stmt, "volume");
            // First pass collects the drink ids so the related drink views can be loaded at once.
            final LongSparseArray<TagEntryRef> _collectionDrinkView = new LongSparseArray<TagEntryRef>();
            while (_stmt.step()) {
                final Long _tmpKey;
                // Rows with a NULL id_drink contribute no key and are not part of the batch load.
                if (_stmt.isNull(_cursorIndexOfDrinkId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _stmt.getLong(_cursorIndexOfDrinkId);
                }
                if (_tmpKey != null) {
                    // The value is a placeholder; only the set of keys matters. A repeated id
                    // overwrites its own slot, so each drink is requested once.
                    _collectionDrinkView.put(_tmpKey, null);
                }
            }
            // Rewinds to the first row; the bound year and month are kept for the second pass.
            _stmt.reset();
            database.loadDrinkViewsByIds(_connection, _collectionDrinkView);
            final List<DrinkEntryBuilder> _result = new ArrayList<DrinkEntryBuilder>();
            while (_stmt.step()) {
                final DrinkEntryRecord _tmpEntry;
                // A record is built unless all eleven columns are NULL, in which case entry stays
                // null.
                if ((_stmt.isNull(_cursorIndexOfEntryId) && _stmt.isNull(_cursorIndexOfDrinkId) && _stmt.isNull(_cursorIndexOfCreatedAt) && _stmt.isNull(_cursorIndexOfCreatedAtWithOffset) && _stmt.isNull(_cursorIndexOfCreatedAtOffset) && _stmt.isNull(_cursorIndexOfYear) && _stmt.isNull(_cursorIndexOfMonth) && _stmt.isNull(_cursorIndexOfDay) && _stmt.isNull(_cursorIndexOfHour) && _stmt.isNull(_cursorIndexOfMinute) && _stmt.isNull(_cursorIndexOfVolume))) {
                    _tmpEntry = null;
                } else {
                    _tmpEntry = new DrinkEntryRecord();
                    final long _tmpEntryId;
                    _tmpEntryId = _stmt.getLong(_cursorIndexOfEntryId);
                    _tmpEntry.entryId = _tmpEntryId;
                    final long _tmpDrinkId;
                    _tmpDrinkId = _stmt.getLong(_cursorIndexOfDrinkId);
                    _tmpEntry.drinkId = _tmpDrinkId;
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _stmt.getLong(_cursorIndexOfCreatedAt);
                    _tmpEntry.createdAt = _tmpCreatedAt;
                    final long _tmpCreatedAtWithOffset;
                    _tmpCreatedAtWithOffset = _stmt.getLong(_cursorIndexOfCreatedAtWithOffset);
                    _tmpEntry.createdAtWithOffset = _tmpCreatedAtWithOffset;
                    final long _tmpCreatedAtOffset;
                    _tmpCreatedAtOffset = _stmt.getLong(_cursorIndexOfCreatedAtOffset);
                    _tmpEntry.createdAtOffset = _tmpCreatedAtOffset;
                    final int _tmpYear;
                    // Integer columns are read as long and cast to int, keeping the low 32 bits.
                    _tmpYear = (int) (_stmt.getLong(_cursorIndexOfYear));
                    _tmpEntry.year = _tmpYear;
                    final int _tmpMonth;
                    _tmpMonth = (int) (_stmt.getLong(_cursorIndexOfMonth));
                    _tmpEntry.month = _tmpMonth;
                    final int _tmpDay;
                    _tmpDay = (int) (_stmt.getLong(_cursorIndexOfDay));
                    _tmpEntry.day = _tmpDay;
                    // Only hour and minute are kept nullable; NULL maps to null rather than a
                    // number.
                    final Integer _tmpHour;
                    if (_stmt.isNull(_cursorIndexOfHour)) {
                        _tmpHour = null;
                    } else {
                        _tmpHour = (int) (_stmt.getLong(_cursorIndexOfHour));
                    }
                    _tmpEntry.hour = _tmpHour;
                    final Integer _tmpMinute;
                    if (_stmt.isNull(_cursorIndexOfMinute)) {
                        _tmpMinute = null;
                    } else {
                        _tmpMinute = (int) (_stmt.getLong(_cursorIndexOfMinute));
                    }
                    _tmpEntry.minute = _tmpMinute;
                    final float _tmpVolume;
                    // Read as double, then narrowed to float.
                    _tmpVolume = (float) (_stmt.getDouble(_cursorIndexOfVolume));
                    _tmpEntry.volume = _tmpVolume;
                }
                final Long _tmpKey_1;
                // The id is read again because the first pass stored nothing per row.
                if (_stmt.isNull(_cursorIndexOfDrinkId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _stmt.getLong(_cursorIndexOfDrinkId);
                }
                final TagEntryRef _tmpDrinkView;
                if (_tmpKey_1 != null) {
                    // get returns null when the id has no entry, so an unloaded drink leaves
                    // drinkView null.
                    _tmpDrinkView = _collectionDrinkView.get(_tmpKey_1);
                } else {
                    _tmpDrinkView = null;
                }
                // Every row produces one builder, so the result never skips rows. An empty month
                // returns an empty list.
                final DrinkEntryBuilder _item = new DrinkEntryBuilder();
                _item.entry = _tmpEntry;
                _item.drinkView = _tmpDrinkView;
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
