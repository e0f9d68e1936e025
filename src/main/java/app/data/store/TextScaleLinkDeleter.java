/*
 * A Room delete adapter that removes one entries_to_text_scale_values row per LongPair, matched on
 * both columns: start binds id_entry and end binds id_text_scale_value.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TextScaleLinkDeleter extends EntityDeleteOrUpdateAdapter {
    /**
     * kind is ignored and the query is fixed.
     */
    public TextScaleLinkDeleter(final int kind) {
        super();
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `entries_to_text_scale_values` WHERE `id_entry` = ? AND `id_text_scale_value` = ?";
    }

    @Override
    public void bind(final SQLiteStatement statement, final Object entity) {
        final LongPair data = (LongPair)entity;
        int _argIndex = 1;
        statement.bindLong(_argIndex, data.start);
        _argIndex = 2;
        statement.bindLong(_argIndex, data.end);
    }
}
