/*
 * A Room adapter whose kind decides both the SQL and the class that bind casts the entity to.
 * Callers must therefore give a kind-0 instance only LongPair objects, and any other instance only
 * TagRecord objects.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TextScaleLinkUpdater extends EntityDeleteOrUpdateAdapter {
    // 0 updates entry-to-text-scale links, anything else deletes tags
    public final int kind;

    public TextScaleLinkUpdater(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        final int _key = this.kind;
        String _switchResult = null;
        switch(_key) {
            case 0:
                // Both key columns appear in SET and in WHERE, and bind supplies the same pair to
                // each. A pair with start 3 and end 7 therefore binds 3, 7, 3, 7, rewriting the
                // row with its own values.
                _switchResult = "UPDATE OR ABORT `entries_to_text_scale_values` SET `id_entry` = ?,`id_text_scale_value` = ? WHERE `id_entry` = ? AND `id_text_scale_value` = ?";
                break;
            default:
                _switchResult = "DELETE FROM `tags` WHERE `id` = ?";
                break;
        }
        return _switchResult;
    }

    @Override
    public void bind(final SQLiteStatement statement, final Object entity) {
        final int _key = this.kind;
        switch(_key) {
            case 0:
                final LongPair data = (LongPair)entity;
                int _argIndex = 1;
                statement.bindLong(_argIndex, data.start);
                _argIndex = 2;
                statement.bindLong(_argIndex, data.end);
                _argIndex = 3;
                statement.bindLong(_argIndex, data.start);
                _argIndex = 4;
                statement.bindLong(_argIndex, data.end);
                break;
            default:
                // For any other kind the entity must be a TagRecord, and only its id is bound.
                final TagRecord data2 = (TagRecord)entity;
                final int _argIndex2 = 1;
                statement.bindLong(_argIndex2, data2.id);
                break;
        }
    }
}
