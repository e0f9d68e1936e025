/*
 * Sets is_favorite on one entries row by id: invoking it with a SQLiteConnection runs a single
 * UPDATE and closes the statement afterwards.
 */
package app.data.store;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class EntryFavoriteUpdater implements Function1 {
    public final long entryId;
    public final boolean isFavorite;

    /**
     * Arguments come flag first and id second, the opposite of the field order.
     */
    public EntryFavoriteUpdater(boolean isFavorite, long entryId) {
        this.isFavorite = isFavorite;
        this.entryId = entryId;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection conn = (SQLiteConnection) obj;
        String value = "UPDATE entries SET is_favorite = ? WHERE id = ?";
        SQLiteStatement prepared = conn.prepare(value);
        try {
            // The boolean is stored as 1 or 0. An id that matches no row changes nothing, and the
            // call still returns null.
            prepared.bindLong(1, this.isFavorite ? 1 : 0);
            prepared.bindLong(2, this.entryId);
            prepared.step();
            return null;
        } finally {
            prepared.close();
        }
    }
}
