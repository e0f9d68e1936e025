/*
 * Deletes the tag_groups row matching a TagGroupRecord's id. createQuery has one placeholder and
 * bind fills it, so an id with no row deletes nothing.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TagGroupDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    public TagGroupDeleteAdapter(int i) {
        super();
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `tag_groups` WHERE `id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        closableResource.bindLong(1, ((TagGroupRecord) obj).id);
    }
}
