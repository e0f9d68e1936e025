/*
 * Inserts one link between an entry and a text scale value for each LongPair: start gives the
 * entry id and end gives the value id.
 */
package app.data.store;

import androidx.sqlite.SQLiteStatement;

public final class EntryTextScaleInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement clo, Object value) {
        LongPair longPair = (LongPair) value;
        clo.bindLong(1, longPair.start);
        clo.bindLong(2, longPair.end);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `entries_to_text_scale_values` (`id_entry`,`id_text_scale_value`) VALUES (?,?)";
    }
}
