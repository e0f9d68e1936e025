/*
 * Reads TagGroup objects from the Database's tagGroupDao, all of them or one by id. Every other
 * operation keeps BaseCrud's reporting default. On this class, save reports instead of writing,
 * and it assigns no ids because the default insert returns an empty list.
 */
package app.crud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dordaren.data.Database;
import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.TagGroup;

import app.data.store.TagGroupRecord;

public final class TagGroupCrud extends BaseCrud {
    @Override
    public final List getAll(Database db) {
        Collection<TagGroupRecord> rows = db.tagGroupDao().findAllTagGroups();
        ArrayList arrayList = new ArrayList();
        if (rows != null) {
            for (TagGroupRecord tagGroupRecord : rows) {
                arrayList.add(tagGroupRecord.toTagGroup());
            }
        }
        return arrayList;
    }

    /**
     * Returns null when findById finds no record.
     */
    @Override
    public final HasId getById(Database db, long id) {
        TagGroupRecord record = db.tagGroupDao().findById(id);
        if (record != null) {
            return record.toTagGroup();
        }
        return null;
    }
}
