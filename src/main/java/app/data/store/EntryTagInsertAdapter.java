/*
 * Room insert adapter that writes one entries_to_tags row for each TimedCount: its entry id, its
 * tag id and its quantity.
 */
package app.data.store;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class EntryTagInsertAdapter extends EntityInsertAdapter {
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and undo its change, instead of
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `entries_to_tags` (`id_entry`,`id_tag`,`quantity`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement view, Object idPair) {
        TimedCount entryTagDbRef = (TimedCount) idPair;
        view.bindLong(1, entryTagDbRef.entryId);
        view.bindLong(2, entryTagDbRef.tagId);
        view.bindLong(3, entryTagDbRef.quantity);
    }
}
