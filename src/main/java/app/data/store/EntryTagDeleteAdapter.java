/*
 * Room delete adapter that removes one entries_to_tags link for each TimedCount, matching both its
 * entryId and its tagId.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class EntryTagDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `entries_to_tags` WHERE `id_entry` = ? AND `id_tag` = ?";
    }

    @Override
    public final void bind(SQLiteStatement view, Object idPair) {
        TimedCount entryTagDbRef = (TimedCount) idPair;
        view.bindLong(1, entryTagDbRef.entryId);
        view.bindLong(2, entryTagDbRef.tagId);
    }

    public EntryTagDeleteAdapter(int i) {
        super();
    }
}
