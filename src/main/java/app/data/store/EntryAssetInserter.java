/*
 * A Room insert adapter whose createQuery and bind must stay in step. bind fills the placeholders
 * by position, so a column added to either INSERT needs a matching bind call at the same index.
 * The kind chosen at construction fixes both the SQL and the class that bind casts the entity to.
 */
package app.data.store;

import androidx.sqlite.SQLiteStatement;

public final class EntryAssetInserter extends androidx.room.EntityInsertAdapter {
    // 0 inserts entry-to-asset links, anything else number scales
    public final int kind;

    public EntryAssetInserter(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        final int _key = this.kind;
        String _switchResult = null;
        switch(_key) {
            case 0:
                // OR ABORT makes any constraint violation stop this statement and undo its own
                // changes, and the failure reaches the caller as an exception.
                _switchResult = "INSERT OR ABORT INTO `entries_to_assets` (`id_entry`,`id_asset`) VALUES (?,?)";
                break;
            default:
                // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign the key for an
                // integer primary key. An id of 0 therefore gets a new key, while an id of 42 is
                // written as 42.
                _switchResult = "INSERT OR ABORT INTO `number_scales` (`id`,`id_predefined`,`created_at`,`created_at_with_offset`,`created_at_offset`,`name`,`id_color`,`form_order`,`state`,`minimum`,`maximum`,`step`,`unit`,`form_group`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
        }
        return _switchResult;
    }

    @Override
    public void bind(final SQLiteStatement statement, final Object entity) {
        final int _key = this.kind;
        switch(_key) {
            case 0:
                final EntryAssetLink data = (EntryAssetLink)entity;
                int _argIndex = 1;
                // The entry id fills the first placeholder and the asset id the second, matching
                // the column list (id_entry, id_asset).
                statement.bindLong(_argIndex, data.entryId);
                _argIndex = 2;
                statement.bindLong(_argIndex, data.assetId);
                break;
            default:
                final NumberScaleRow data2 = (NumberScaleRow)entity;
                int _argIndex2 = 1;
                statement.bindLong(_argIndex2, data2.id);
                _argIndex2 = 2;
                statement.bindLong(_argIndex2, data2.predefinedId);
                _argIndex2 = 3;
                statement.bindLong(_argIndex2, data2.createdAt);
                _argIndex2 = 4;
                statement.bindLong(_argIndex2, data2.createdAtWithOffset);
                _argIndex2 = 5;
                statement.bindLong(_argIndex2, data2.createdAtOffset);
                _argIndex2 = 6;
                // name and unit are the only nullable fields here, and each is bound as SQL NULL
                // when it is absent. Every other field is a primitive and is bound directly.
                if(data2.name == null)
                    statement.bindNull(_argIndex2);
                else
                    statement.bindText(_argIndex2, data2.name);
                _argIndex2 = 7;
                statement.bindLong(_argIndex2, data2.colorId);
                _argIndex2 = 8;
                statement.bindLong(_argIndex2, data2.formOrder);
                _argIndex2 = 9;
                statement.bindLong(_argIndex2, data2.state);
                _argIndex2 = 10;
                // minimum, maximum and step fill the tenth, eleventh and twelfth placeholders as
                // doubles, in the same order as the columns.
                statement.bindDouble(_argIndex2, data2.minimum);
                _argIndex2 = 11;
                statement.bindDouble(_argIndex2, data2.maximum);
                _argIndex2 = 12;
                statement.bindDouble(_argIndex2, data2.step);
                _argIndex2 = 13;
                if(data2.unit == null)
                    statement.bindNull(_argIndex2);
                else
                    statement.bindText(_argIndex2, data2.unit);
                _argIndex2 = 14;
                // formGroup fills the fourteenth and last placeholder, for form_group.
                statement.bindLong(_argIndex2, data2.formGroup);
                break;
        }
    }
}
