/*
 * A Room update adapter that rewrites all nine tag columns of the row whose id equals the record's
 * id. bind fills the SET list in order, then the WHERE id.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TagUpdater extends EntityDeleteOrUpdateAdapter {
    /**
     * kind is accepted but never stored, so every instance builds the same UPDATE.
     */
    public TagUpdater(final int kind) {
        super();
    }

    @Override
    public String createQuery() {
        // With OR ABORT, a constraint failure stops only this statement and reaches the caller as
        // an exception.
        return "UPDATE OR ABORT `tags` SET `id` = ?,`id_tag_group` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`name` = ?,`id_icon` = ?,`group_order` = ?,`state` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(final SQLiteStatement statement, final Object entity) {
        final TagRecord data = (TagRecord)entity;
        int _argIndex = 1;
        statement.bindLong(_argIndex, data.id);
        _argIndex = 2;
        statement.bindLong(_argIndex, data.tagGroupId);
        _argIndex = 3;
        statement.bindLong(_argIndex, data.createdAtMillis);
        _argIndex = 4;
        statement.bindLong(_argIndex, data.createdAtWithOffsetMillis);
        _argIndex = 5;
        statement.bindLong(_argIndex, data.offsetMillis);
        _argIndex = 6;
        if(data.name == null)
            statement.bindNull(_argIndex);
        else
            statement.bindText(_argIndex, data.name);
        _argIndex = 7;
        statement.bindLong(_argIndex, data.iconId);
        _argIndex = 8;
        statement.bindLong(_argIndex, data.groupOrder);
        _argIndex = 9;
        statement.bindLong(_argIndex, data.state);
        _argIndex = 10;
        // The tenth placeholder is the WHERE id; a record whose id matches no row changes nothing.
        statement.bindLong(_argIndex, data.id);
    }
}
