/*
 * Deletes the one assets row whose id matches the id captured at construction, using whatever
 * SQLite connection apply receives.
 */
package app.data.store;

import functions.Transform;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class AssetDeleteTask implements Transform {
    public final long assetId;

    public AssetDeleteTask(final long assetId) {
        this.assetId = assetId;
    }

    @Override
    public Object apply(final Object _connection) {
        final String _sql = "DELETE FROM assets WHERE id=?";
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, assetId);
            // One step executes the DELETE. An id with no matching row simply affects no rows, and
            // the method still returns null.
            _stmt.step();
            return null;
        } finally {
            _stmt.close();
        }
    }
}
