package app.data.store;

import function.Block;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

/**
 * Sets or clears the favorite flag of a single entry by id.
 */
public final class EntryFavoriteUpdater implements Block {
    public final long entryId;
    public final boolean isFavorite;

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
            // The flag is stored as 1 or 0, since SQLite has no boolean type.
            prepared.bindLong(this.isFavorite ? 1 : 0, 1);
            prepared.bindLong(this.entryId, 2);
            // An id with no matching row changes nothing and raises no error.
            prepared.step();
            return null;
        } finally {
            prepared.close();
        }
    }
}
