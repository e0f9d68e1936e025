package app.data.store;

/**
 * Loads one row of drinks by id and maps its columns onto a DrinkRecord. Returns null when nothing
 * matches.
 */
public final class DrinkByIdQuery implements fi.l_2 {
    public final long drinkId;

    public DrinkByIdQuery(final long drinkId) {
        this.drinkId = drinkId;
    }

    @Override
    public Object h(final Object param) {
        try {
            final String _sql = "SELECT * FROM drinks WHERE id =?";
            final p7.c_2 _stmt = ((p7.a_2)param).J0(_sql);
            try {
                int _argIndex = 1;
                _stmt.g(this.drinkId, _argIndex);
                // Columns are looked up by name, so the column order of SELECT * does not matter.
                final int _cursorIndexOfId = ff.q_2.n(_stmt, "id");
                final int _cursorIndexOfCreatedAt = ff.q_2.n(_stmt, "created_at");
                final int _cursorIndexOfCreatedAtWithOffset = ff.q_2.n(_stmt, "created_at_with_offset");
                final int _cursorIndexOfCreatedAtOffset = ff.q_2.n(_stmt, "created_at_offset");
                final int _cursorIndexOfIdPredefinedDrink = ff.q_2.n(_stmt, "id_predefined_drink");
                final int _cursorIndexOfName = ff.q_2.n(_stmt, "name");
                final int _cursorIndexOfIconName = ff.q_2.n(_stmt, "icon_name");
                final int _cursorIndexOfColorCode = ff.q_2.n(_stmt, "color_code");
                final int _cursorIndexOfMaxVolume = ff.q_2.n(_stmt, "max_volume");
                final int _cursorIndexOfHydration = ff.q_2.n(_stmt, "hydration");
                final int _cursorIndexOfVisible = ff.q_2.n(_stmt, "is_visible");
                final int _cursorIndexOfFormOrder = ff.q_2.n(_stmt, "form_order");
                final int _cursorIndexOfCaloriesPerLiter = ff.q_2.n(_stmt, "calories_per_liter");
                final DrinkRecord _result;
                // Only one record is built, even if more than one row comes back.
                if (_stmt.B0()) {
                    _result = new DrinkRecord();
                    _result.id = _stmt.getLong(_cursorIndexOfId);
                    _result.createdAt = _stmt.getLong(_cursorIndexOfCreatedAt);
                    _result.createdAtWithOffset = _stmt.getLong(_cursorIndexOfCreatedAtWithOffset);
                    _result.createdAtOffset = _stmt.getLong(_cursorIndexOfCreatedAtOffset);
                    // The stored long is narrowed to int, so values outside the int range wrap.
                    _result.predefinedDrinkId = (int)(_stmt.getLong(_cursorIndexOfIdPredefinedDrink));
                    // name, icon_name and color_code may be NULL and then map to null fields.
                    if (_stmt.isNull(_cursorIndexOfName)) {
                        _result.name = null;
                    } else {
                        _result.name = _stmt.f0(_cursorIndexOfName);
                    }
                    if (_stmt.isNull(_cursorIndexOfIconName)) {
                        _result.iconName = null;
                    } else {
                        _result.iconName = _stmt.f0(_cursorIndexOfIconName);
                    }
                    if (_stmt.isNull(_cursorIndexOfColorCode)) {
                        _result.colorCode = null;
                    } else {
                        _result.colorCode = _stmt.f0(_cursorIndexOfColorCode);
                    }
                    // Real columns are read as double and narrowed to float, so some precision is
                    // lost.
                    _result.maxVolume = (float)(_stmt.getDouble(_cursorIndexOfMaxVolume));
                    _result.hydration = (float)(_stmt.getDouble(_cursorIndexOfHydration));
                    final int _tmp = (int)(_stmt.getLong(_cursorIndexOfVisible));
                    // Any nonzero stored value counts as visible, not only 1.
                    _result.visible = _tmp != 0;
                    _result.formOrder = (int)(_stmt.getLong(_cursorIndexOfFormOrder));
                    _result.caloriesPerLiter = (float)(_stmt.getDouble(_cursorIndexOfCaloriesPerLiter));
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // Closing in finally frees the statement on both the return path and the throw
                // path.
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Lets checked exceptions from close() pass without a throws clause
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is rethrown as it is, without
        // wrapping.
        throw (T) thrown;
    }
}
