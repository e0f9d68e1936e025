/*
 * Returns the largest stored value for one number scale as a Float, or null when the scale has no
 * rows.
 */
package app.data.store;

import functions.Transform;

public final class MaxNumberScaleValueQuery implements Transform {
    public final long numberScaleId;

    public MaxNumberScaleValueQuery(long numberScaleId) {
        this.numberScaleId = numberScaleId;
    }

    @Override
    public final Object apply(Object db) {
        long numberScaleId = this.numberScaleId;
        String sql = "SELECT value FROM entries_to_number_scales WHERE id_number_scale=? ORDER BY value DESC LIMIT 1";
        androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) db).prepare(sql);
        try {
            statement.bindLong(1, numberScaleId);
            if (statement.step()) {
                // SQLite sorts NULL below every number, so with DESC the first row is NULL only
                // when every matching value is NULL.
                if (!statement.isNull(0)) {
                    return Float.valueOf((float) statement.getDouble(0));
                } else {
                    return null;
                }
            }
            return null;
        } finally {
            statement.close();
        }
    }
}
