/*
 * Converts Tag objects to TagRecord rows and back through the Database's tagDao. Writes build one
 * record per tag and make one DAO call per batch. Reads map each record with toTag. deleteAll,
 * count and getByUniqueId are not overridden, so they only report through ErrorReporter and return
 * their default values.
 */
package app.crud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.dordaren.data.Database;
import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.Tag;

import app.data.store.ListDao;
import app.data.store.TagRecord;

public final class TagCrud extends BaseCrud {
    /**
     * A null list still reaches deleteByIds, as an empty list.
     */
    @Override
    public final void replaceAll(Database db, List list) {
        ListDao dao = db.tagDao();
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(new TagRecord((Tag) it.next()));
            }
        }
        dao.deleteByIds(arrayList);
    }

    /**
     * Returns a new list in DAO order, and an empty list when getAll returns null.
     */
    @Override
    public final List getAll(Database db) {
        Collection<TagRecord> rows = db.tagDao().getAll();
        ArrayList arrayList = new ArrayList();
        if (rows != null) {
            for (TagRecord tagRecord : rows) {
                arrayList.add(tagRecord.toTag());
            }
        }
        return arrayList;
    }

    /**
     * Returns null when no record matches the id.
     */
    @Override
    public final HasId getById(Database db, long id) {
        TagRecord record = db.tagDao().getById(id);
        if (record != null) {
            return record.toTag();
        }
        return null;
    }

    /**
     * Returns findByIds' result unchanged; BaseCrud.save assigns it to the new tags by index.
     */
    @Override
    public final List insertReturningIds(Database db, List list) {
        ListDao dao = db.tagDao();
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(new TagRecord((Tag) it.next()));
            }
        }
        return dao.findByIds(arrayList);
    }

    /**
     * The list must be non-null; BaseCrud.save only calls this with a non-empty list.
     */
    @Override
    public final void update(Database db, ArrayList arrayList) {
        ListDao dao = db.tagDao();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            arrayList2.add(new TagRecord((Tag) obj));
        }
        dao.insertAll(arrayList2);
    }
}
