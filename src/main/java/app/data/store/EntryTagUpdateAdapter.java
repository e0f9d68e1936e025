/*
 * Updates one entries_to_tags row, identified by its entry and tag ids, with the values taken from
 * a TimedCount.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class EntryTagUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        TimedCount timedCount = (TimedCount) obj;
        // Placeholders 1 to 3 set the new values and 4 to 5 select the row. Both pairs come from
        // the same fields, so the key stays as it is and only quantity can change.
        closableResource.bindLong(1, timedCount.entryId);
        closableResource.bindLong(2, timedCount.tagId);
        closableResource.bindLong(3, timedCount.quantity);
        closableResource.bindLong(4, timedCount.entryId);
        closableResource.bindLong(5, timedCount.tagId);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint conflict aborts the statement.
        return "UPDATE OR ABORT `entries_to_tags` SET `id_entry` = ?,`id_tag` = ?,`quantity` = ? WHERE `id_entry` = ? AND `id_tag` = ?";
    }

    /**
     * The int argument is not read, and the superclass gets the default construction.
     */
    public EntryTagUpdateAdapter(int i) {
        super();
    }
}
