/*
 * Deletes the entries row that matches a DayEntryRecord's id. createQuery supplies a statement
 * with one placeholder and bind fills it, so an id with no row deletes nothing.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class EntryDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    public EntryDeleteAdapter(int i) {
        super();
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `entries` WHERE `id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        closableResource.bindLong(1, ((DayEntryRecord) obj).id);
    }
}
