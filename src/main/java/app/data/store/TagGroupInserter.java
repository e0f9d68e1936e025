/*
 * Inserts one TagGroupRecord into tag_groups, binding its ten fields to the ten placeholders in
 * the column order written in createQuery.
 */
package app.data.store;

import androidx.sqlite.SQLiteStatement;

public final class TagGroupInserter extends androidx.room.EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        TagGroupRecord tagGroupRecord = (TagGroupRecord) obj;
        // The id passes through nullif(?, 0) in the query, so an id of 0 is inserted as NULL
        // rather than 0.
        closableResource.bindLong(1, tagGroupRecord.id);
        closableResource.bindLong(2, tagGroupRecord.predefinedId);
        closableResource.bindLong(3, tagGroupRecord.createdAtMillis);
        closableResource.bindLong(4, tagGroupRecord.createdAtWithOffsetMillis);
        closableResource.bindLong(5, tagGroupRecord.offsetMillis);
        String str = tagGroupRecord.name;
        // A null name binds SQL NULL, and every other field is bound with bindLong.
        if (str == null) {
            closableResource.bindNull(6);
        } else {
            closableResource.bindText(6, str);
        }
        closableResource.bindLong(7, tagGroupRecord.color);
        closableResource.bindLong(8, tagGroupRecord.formOrder);
        closableResource.bindLong(9, tagGroupRecord.tagGroupType);
        closableResource.bindLong(10, tagGroupRecord.formGroup);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes.
        return "INSERT OR ABORT INTO `tag_groups` (`id`,`id_predefined`,`created_at`,`created_at_with_offset`,`created_at_offset`,`name`,`id_color`,`form_order`,`type`,`form_group`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
