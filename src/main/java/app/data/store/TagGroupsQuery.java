/*
 * Run as a Transform on a SQLiteConnection, it returns the first tag_groups row with a given
 * id_predefined, paired with its tags, or null when none matches. The first pass gives each
 * distinct group id its own empty list. The dao's loadTagsForGroups then fills those lists on the
 * same connection. After a reset, only the first row is mapped into a TagGroupWithTagsBuilder. The
 * statement is closed before returning or throwing.
 */
package app.data.store;

import java.util.ArrayList;

import app.ui.binding.UtilsHelper;
import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import functions.Transform;

public final class TagGroupsQuery implements Transform {
    /**
     * Its loadTagsForGroups runs between the two passes and adds tags into the lists in longMap.
     */
    public final TagDao dao;
    /**
     * Bound to the single placeholder of the WHERE clause.
     */
    public final long predefinedId;

    public TagGroupsQuery(TagDao tagDao, long predefinedId) {
        this.dao = tagDao;
        this.predefinedId = predefinedId;
    }

    @Override // functions.Transform
    public final Object apply(Object obj) {
        TagGroupRecord tagGroupRecord;
        TagDao tagDao = this.dao;
        long predefinedId = this.predefinedId;
        SQLiteConnection connection = (SQLiteConnection) obj;
        try {
            SQLiteStatement query = connection.prepare("SELECT * FROM tag_groups WHERE id_predefined =? ");
            try {
                query.bindLong(1, predefinedId);
                int idIndex = UtilsHelper.getColumnIndexOrThrow(query, "id");
                int predefinedIdIndex = UtilsHelper.getColumnIndexOrThrow(query, "id_predefined");
                int createdAtIndex = UtilsHelper.getColumnIndexOrThrow(query, "created_at");
                int createdAtWithOffsetIndex = UtilsHelper.getColumnIndexOrThrow(query, "created_at_with_offset");
                int createdAtOffsetIndex = UtilsHelper.getColumnIndexOrThrow(query, "created_at_offset");
                int nameIndex = UtilsHelper.getColumnIndexOrThrow(query, "name");
                int colorIndex = UtilsHelper.getColumnIndexOrThrow(query, "id_color");
                int formOrderIndex = UtilsHelper.getColumnIndexOrThrow(query, "form_order");
                int typeIndex = UtilsHelper.getColumnIndexOrThrow(query, "type");
                int formGroupIndex = UtilsHelper.getColumnIndexOrThrow(query, "form_group");
                LongSparseArray longMap = new LongSparseArray();
                while (query.step()) {
                    Long groupId = null;
                    if (!query.isNull(idIndex)) {
                        groupId = query.getLong(idIndex);
                    }
                    // containsKey keeps the list first made for an id, so a repeated id does not
                    // replace it.
                    if (groupId != null && !longMap.containsKey(groupId)) {
                        longMap.put(groupId, new ArrayList());
                    }
                }
                // The binding survives SQLite's reset, so the second pass sees the same rows from
                // the start.
                query.reset();
                // This must run before the row is mapped, because the tags attached below are the
                // very list objects this call fills.
                tagDao.loadTagsForGroups(connection, longMap);
                // No group has that predefined id.
                if (!query.step()) {
                    return null;
                }
                // The record is null only when all ten columns are NULL. Otherwise NULLs in the
                // numeric fields read as 0, and only name keeps NULL as null.
                if (query.isNull(idIndex) && query.isNull(predefinedIdIndex) && query.isNull(createdAtIndex) && query.isNull(createdAtWithOffsetIndex) && query.isNull(createdAtOffsetIndex) && query.isNull(nameIndex) && query.isNull(colorIndex) && query.isNull(formOrderIndex) && query.isNull(typeIndex) && query.isNull(formGroupIndex)) {
                    tagGroupRecord = null;
                } else {
                    tagGroupRecord = new TagGroupRecord();
                    tagGroupRecord.id = query.getLong(idIndex);
                    // Integer columns other than id and the three timestamps are narrowed from
                    // long to int.
                    tagGroupRecord.predefinedId = (int) query.getLong(predefinedIdIndex);
                    tagGroupRecord.createdAtMillis = query.getLong(createdAtIndex);
                    tagGroupRecord.createdAtWithOffsetMillis = query.getLong(createdAtWithOffsetIndex);
                    tagGroupRecord.offsetMillis = query.getLong(createdAtOffsetIndex);
                    if (query.isNull(nameIndex)) {
                        tagGroupRecord.name = null;
                    } else {
                        tagGroupRecord.name = query.getText(nameIndex);
                    }
                    tagGroupRecord.color = (int) query.getLong(colorIndex);
                    tagGroupRecord.formOrder = (int) query.getLong(formOrderIndex);
                    tagGroupRecord.tagGroupType = (int) query.getLong(typeIndex);
                    tagGroupRecord.formGroup = (int) query.getLong(formGroupIndex);
                }
                Long groupId = null;
                if (!query.isNull(idIndex)) {
                    groupId = query.getLong(idIndex);
                }
                // For example, group id 7 was given an empty list in the first pass. The loader
                // added its tags, and that same list becomes tags here. A NULL id gets a new empty
                // list, so tags is not null for these two cases.
                ArrayList tags = groupId != null ? (ArrayList) longMap.get(groupId.longValue()) : new ArrayList();
                TagGroupWithTagsBuilder tagGroupWithTagsBuilder = new TagGroupWithTagsBuilder();
                tagGroupWithTagsBuilder.tagGroup = tagGroupRecord;
                tagGroupWithTagsBuilder.tags = tags;
                // Rows after the first are not mapped.
                return tagGroupWithTagsBuilder;
            } finally {
                query.close();
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. This throw only ends the catch branch.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
