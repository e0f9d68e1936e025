package app.data.store;

import insertion.OfferDisplay;
import androidx.sqlite.SQLiteStatement;

/**
 * Inserts one entries_to_tags row per TimedCount. OR ABORT fails the statement on a constraint
 * conflict instead of replacing the row.
 */
public final class EntryTagInsertAdapter extends OfferDisplay {
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `entries_to_tags` (`id_entry`,`id_tag`,`quantity`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement view, Object idPair) {
        TimedCount entryTagDbRef = (TimedCount) idPair;
        view.bindLong(entryTagDbRef.entryId, 1);
        view.bindLong(entryTagDbRef.tagId, 2);
        view.bindLong(entryTagDbRef.quantity, 3);
    }
}
