/*
 * Overwrites all columns of a tag_groups row from a TagGroupRecord, matching on id. bind fills the
 * eleven placeholders of createQuery in order, and the last one is the WHERE key.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TagGroupUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    public TagGroupUpdateAdapter(int i) {
        super();
    }

    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        TagGroupRecord tagGroupRecord = (TagGroupRecord) obj;
        closableResource.bindLong(1, tagGroupRecord.id);
        closableResource.bindLong(2, tagGroupRecord.predefinedId);
        closableResource.bindLong(3, tagGroupRecord.createdAtMillis);
        closableResource.bindLong(4, tagGroupRecord.createdAtWithOffsetMillis);
        closableResource.bindLong(5, tagGroupRecord.offsetMillis);
        // name is the only nullable field and becomes SQL NULL when absent.
        String str = tagGroupRecord.name;
        if (str == null) {
            closableResource.bindNull(6);
        } else {
            closableResource.bindText(6, str);
        }
        closableResource.bindLong(7, tagGroupRecord.color);
        closableResource.bindLong(8, tagGroupRecord.formOrder);
        // tagGroupType is written to the column named type.
        closableResource.bindLong(9, tagGroupRecord.tagGroupType);
        closableResource.bindLong(10, tagGroupRecord.formGroup);
        // Binding id again as the key means the SET of id leaves the row's id unchanged.
        closableResource.bindLong(11, tagGroupRecord.id);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `tag_groups` SET `id` = ?,`id_predefined` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`name` = ?,`id_color` = ?,`form_order` = ?,`type` = ?,`form_group` = ? WHERE `id` = ?";
    }
}
