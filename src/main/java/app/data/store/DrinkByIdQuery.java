/*
 * Loads one drinks row, chosen by its id, into a DrinkRecord, as a block run against a
 * SQLiteConnection. Each column position is looked up by name before the statement is stepped, so
 * a missing column throws before any row is read. The statement is closed in finally whether the
 * read succeeds or fails. When no row has the id, the result is null.
 */
package app.data.store;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class DrinkByIdQuery implements Function1 {
    public final long drinkId;

    public DrinkByIdQuery(final long drinkId) {
        this.drinkId = drinkId;
    }

    @Override
    public Object invoke(final Object param) {
        try {
            // With SELECT * the column order is not fixed by this code, which is why each index
            // below is found by name.
            final String _sql = "SELECT * FROM drinks WHERE id =?";
            final SQLiteStatement _stmt = ((SQLiteConnection)param).prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, this.drinkId);
                // getColumnIndexOrThrow fails when a column is absent, so renaming a drinks column
                // without changing the matching name here breaks this query on its first run.
                final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
                final int _cursorIndexOfCreatedAtWithOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at_with_offset");
                final int _cursorIndexOfCreatedAtOffset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at_offset");
                final int _cursorIndexOfIdPredefinedDrink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id_predefined_drink");
                final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _cursorIndexOfIconName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon_name");
                final int _cursorIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color_code");
                final int _cursorIndexOfMaxVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "max_volume");
                final int _cursorIndexOfHydration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hydration");
                final int _cursorIndexOfVisible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_visible");
                final int _cursorIndexOfFormOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "form_order");
                final int _cursorIndexOfCaloriesPerLiter = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "calories_per_liter");
                final DrinkRecord _result;
                // Only the first row is read; any further rows with the same id are ignored.
                if (_stmt.step()) {
                    _result = new DrinkRecord();
                    _result.id = _stmt.getLong(_cursorIndexOfId);
                    _result.createdAt = _stmt.getLong(_cursorIndexOfCreatedAt);
                    _result.createdAtWithOffset = _stmt.getLong(_cursorIndexOfCreatedAtWithOffset);
                    _result.createdAtOffset = _stmt.getLong(_cursorIndexOfCreatedAtOffset);
                    // The column is read as a 64-bit integer and narrowed to int.
                    _result.predefinedDrinkId = (int)(_stmt.getLong(_cursorIndexOfIdPredefinedDrink));
                    // The three text columns may hold NULL. Checking isNull first keeps Java null
                    // in the record for them.
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _result.name = null;
                    } else {
                        _result.name = _stmt.getText(_cursorIndexOfName);
                    }
                    if (_stmt.isNull(_cursorIndexOfIconName)) {
                        _result.iconName = null;
                    } else {
                        _result.iconName = _stmt.getText(_cursorIndexOfIconName);
                    }
                    if (_stmt.isNull(_cursorIndexOfColorCode)) {
                        _result.colorCode = null;
                    } else {
                        _result.colorCode = _stmt.getText(_cursorIndexOfColorCode);
                    }
                    // SQLite hands REAL values back as double; maxVolume, hydration and
                    // caloriesPerLiter are narrowed to float, which keeps about seven significant
                    // digits.
                    _result.maxVolume = (float)(_stmt.getDouble(_cursorIndexOfMaxVolume));
                    _result.hydration = (float)(_stmt.getDouble(_cursorIndexOfHydration));
                    // is_visible is stored as an integer; any nonzero value counts as visible, so
                    // 1 gives true and 0 gives false.
                    final int _tmp = (int)(_stmt.getLong(_cursorIndexOfVisible));
                    _result.visible = _tmp != 0;
                    _result.formOrder = (int)(_stmt.getLong(_cursorIndexOfFormOrder));
                    _result.caloriesPerLiter = (float)(_stmt.getDouble(_cursorIndexOfCaloriesPerLiter));
                } else {
                    // No matching row: callers get null and must check for it before use.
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
