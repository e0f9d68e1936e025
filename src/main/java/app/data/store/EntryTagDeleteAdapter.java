package app.data.store;

import mutation.HttpResponse;
import androidx.sqlite.SQLiteStatement;

/**
 * Removes the entries_to_tags link matching both entry and tag ids. The quantity plays no part in
 * the match.
 */
public final class EntryTagDeleteAdapter extends HttpResponse {
    @Override
    public final String createQuery() {
        return "DELETE FROM `entries_to_tags` WHERE `id_entry` = ? AND `id_tag` = ?";
    }

    @Override
    public final void bind(SQLiteStatement view, Object idPair) {
        TimedCount entryTagDbRef = (TimedCount) idPair;
        view.bindLong(entryTagDbRef.entryId, 1);
        view.bindLong(entryTagDbRef.tagId, 2);
    }

    public EntryTagDeleteAdapter(int i) {
        super(i);
    }
}
