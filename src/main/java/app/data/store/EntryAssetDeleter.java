/*
 * A Room delete adapter whose kind picks both the SQL text and the way bind reads the entity.
 * createQuery and bind must agree on the kind, because bind fills the placeholders by position.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class EntryAssetDeleter extends EntityDeleteOrUpdateAdapter {
    // 0 deletes entry-to-asset links, anything else number scales
    public final int kind;

    public EntryAssetDeleter(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        final int _key = this.kind;
        String _switchResult = null;
        switch(_key) {
            case 0:
                // Both ids must match, so only the one link between that entry and that asset is
                // removed; entry 5 with asset 9 binds 5, then 9.
                _switchResult = "DELETE FROM `entries_to_assets` WHERE `id_entry` = ? AND `id_asset` = ?";
                break;
            default:
                _switchResult = "DELETE FROM `number_scales` WHERE `id` = ?";
                break;
        }
        return _switchResult;
    }

    @Override
    public void bind(final SQLiteStatement statement, final Object entity) {
        final int _key = this.kind;
        switch(_key) {
            case 0:
                // For kind 0 the entity must be an EntryAssetLink. For any other kind it must be a
                // NumberScaleRow, which is deleted by its id alone. Otherwise the cast throws.
                final EntryAssetLink data = (EntryAssetLink)entity;
                int _argIndex = 1;
                statement.bindLong(_argIndex, data.entryId);
                _argIndex = 2;
                statement.bindLong(_argIndex, data.assetId);
                break;
            default:
                final NumberScaleRow data2 = (NumberScaleRow)entity;
                final int _argIndex2 = 1;
                statement.bindLong(_argIndex2, data2.id);
                break;
        }
    }
}
