/*
 * Counts the entries_to_assets rows that point at one asset id, as a block run against a
 * SQLiteConnection. It prepares the COUNT query, binds the id, reads one result row and closes the
 * statement in finally. Any throwable leaves invoke unchanged through rethrow.
 */
package app.data.store;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class AssetUsageCounter implements Function1 {
    public final long assetId;

    public AssetUsageCounter(final long assetId) {
        this.assetId = assetId;
    }

    @Override
    public Object invoke(final Object param) {
        try {
            final String _sql = "SELECT COUNT(*) FROM entries_to_assets WHERE id_asset =?";
            final SQLiteStatement _stmt = ((SQLiteConnection)param).prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, this.assetId);
                final Integer _result;
                // COUNT(*) returns a row even when nothing matches, so the 0 fallback only applies
                // if no row comes back at all.
                if (_stmt.step()) {
                    // The 64-bit count is narrowed to int before it is boxed as the result.
                    _result = (int)(_stmt.getLong(0));
                } else {
                    _result = 0;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Lets checked exceptions from close() pass without a throws clause
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
