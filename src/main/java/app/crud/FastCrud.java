/*
 * Converts Fast objects to FastEntity rows and back through the Database's fastDao. Each write
 * builds one FastEntity per object and makes one DAO call per batch. Reads go through toEntity.
 * count and getByUniqueId keep BaseCrud's reporting defaults.
 */
package app.crud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.dordaren.data.Database;
import net.dordaren.data.entities.Fast;
import net.dordaren.data.entities.HasId;

import app.data.store.FastEntity;
import app.data.store.ListDao;

public final class FastCrud extends BaseCrud {
    /**
     * A null list still reaches deleteByIds, as an empty list.
     */
    @Override
    public final void replaceAll(Database db, List list) {
        ListDao dao = db.fastDao();
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(new FastEntity((Fast) it.next()));
            }
        }
        dao.deleteByIds(arrayList);
    }

    @Override
    public final void deleteAll(Database db) {
        db.fastDao().deleteAll();
    }

    /**
     * Returns a new list in DAO order, and an empty list when getAll returns null.
     */
    @Override
    public final List getAll(Database db) {
        Collection<FastEntity> all = db.fastDao().getAll();
        ArrayList arrayList = new ArrayList();
        if (all != null) {
            for (FastEntity fastEntity : all) {
                arrayList.add(fastEntity.toEntity());
            }
        }
        return arrayList;
    }

    /**
     * Returns null when the DAO has no row for the id.
     */
    @Override
    public final HasId getById(Database db, long id) {
        FastEntity entity = db.fastDao().getById(id);
        if (entity != null) {
            return entity.toEntity();
        }
        return null;
    }

    /**
     * Returns findByIds' result unchanged; BaseCrud.save gives the new fasts those values as ids,
     * matched by position.
     */
    @Override
    public final List insertReturningIds(Database db, List entities) {
        ListDao dao = db.fastDao();
        ArrayList arrayList = new ArrayList();
        if (entities != null) {
            Iterator it = entities.iterator();
            while (it.hasNext()) {
                arrayList.add(new FastEntity((Fast) it.next()));
            }
        }
        return dao.findByIds(arrayList);
    }

    /**
     * The list must be non-null; BaseCrud.save only calls this with a non-empty list.
     */
    @Override
    public final void update(Database db, ArrayList arrayList) {
        ListDao dao = db.fastDao();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            arrayList2.add(new FastEntity((Fast) obj));
        }
        dao.insertAll(arrayList2);
    }
}
