package app.data.store;

/**
 * Loads one weight entry for an exact year, month and day. Returns null when none matches.
 */
public final class WeightEntryByDateQuery implements fi.l_2 {
    public final int year;
    public final int month;
    public final int day;

    public WeightEntryByDateQuery(final int year, final int month, final int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public Object h(final Object param) {
        try {
            // All three sort keys are fixed by the WHERE, so the ordering cannot choose between
            // rows that share the date. Only one row is read.
            final String _sql = "SELECT * FROM weight_entries WHERE year =? AND month =? AND day =? ORDER BY year DESC, month DESC, day DESC";
            final p7.c_2 _stmt = ((p7.a_2)param).J0(_sql);
            try {
                int _argIndex = 1;
                _stmt.g(this.year, _argIndex);
                _argIndex = 2;
                _stmt.g(this.month, _argIndex);
                _argIndex = 3;
                _stmt.g(this.day, _argIndex);
                // Columns are looked up by name, so the column order of SELECT * does not matter.
                final int _cursorIndexOfId = ff.q_2.n(_stmt, "id");
                final int _cursorIndexOfCreatedAt = ff.q_2.n(_stmt, "created_at");
                final int _cursorIndexOfCreatedAtWithOffset = ff.q_2.n(_stmt, "created_at_with_offset");
                final int _cursorIndexOfCreatedAtOffset = ff.q_2.n(_stmt, "created_at_offset");
                final int _cursorIndexOfYear = ff.q_2.n(_stmt, "year");
                final int _cursorIndexOfMonth = ff.q_2.n(_stmt, "month");
                final int _cursorIndexOfDay = ff.q_2.n(_stmt, "day");
                final int _cursorIndexOfWeight = ff.q_2.n(_stmt, "weight");
                final WeightEntryRecord _result;
                if (_stmt.B0()) {
                    _result = new WeightEntryRecord();
                    _result.id = _stmt.getLong(_cursorIndexOfId);
                    _result.createdAt = _stmt.getLong(_cursorIndexOfCreatedAt);
                    _result.createdAtWithOffset = _stmt.getLong(_cursorIndexOfCreatedAtWithOffset);
                    _result.createdAtOffset = _stmt.getLong(_cursorIndexOfCreatedAtOffset);
                    // year, month and day are narrowed from long to int, and weight from double to
                    // float.
                    _result.year = (int)(_stmt.getLong(_cursorIndexOfYear));
                    _result.month = (int)(_stmt.getLong(_cursorIndexOfMonth));
                    _result.day = (int)(_stmt.getLong(_cursorIndexOfDay));
                    _result.weight = (float)(_stmt.getDouble(_cursorIndexOfWeight));
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // Closing in finally frees the statement on both paths.
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Lets checked exceptions from close() pass without a throws clause
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast is erased at runtime, so nothing gets wrapped.
        throw (T) thrown;
    }
}
