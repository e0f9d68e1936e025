/*
 * A Room insert adapter for tags that writes nine columns in the order the INSERT lists them. The
 * id passes through nullif, so an id of 0 becomes NULL and leaves SQLite to assign the key.
 */
package app.data.store;

import androidx.sqlite.SQLiteStatement;

public final class TagInserter extends androidx.room.EntityInsertAdapter {
    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `tags` (`id`,`id_tag_group`,`created_at`,`created_at_with_offset`,`created_at_offset`,`name`,`id_icon`,`group_order`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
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
        // offsetMillis fills created_at_offset, the fifth column.
        statement.bindLong(_argIndex, data.offsetMillis);
        _argIndex = 6;
        // name is the only nullable field; when it is null, bind writes SQL NULL instead of text.
        if(data.name == null)
            statement.bindNull(_argIndex);
        else
            statement.bindText(_argIndex, data.name);
        _argIndex = 7;
        statement.bindLong(_argIndex, data.iconId);
        _argIndex = 8;
        statement.bindLong(_argIndex, data.groupOrder);
        _argIndex = 9;
        // state fills the ninth and last placeholder; the count here must equal the nine question
        // marks in createQuery.
        statement.bindLong(_argIndex, data.state);
    }
}
