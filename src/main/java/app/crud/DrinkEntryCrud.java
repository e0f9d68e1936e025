/*
 * Converts DrinkEntry objects to DrinkEntryRecord rows for writes and reads them back through
 * DrinkEntryBuilder, all through the Database's drinkEntryDao. The raw BaseCrud base means lists
 * and results are untyped. Writes build one record per entry and make a single DAO call per batch.
 */
package app.crud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.dordaren.data.Database;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.HasId;

import app.data.store.DrinkEntryBuilder;
import app.data.store.DrinkEntryRecord;
import app.data.store.ListDao;

public final class DrinkEntryCrud extends BaseCrud {
    /**
     * A null list turns into an empty record list, and deleteByIds is still called with it.
     */
    @Override
    public final void replaceAll(Database db, List list) {
        ListDao dao = db.drinkEntryDao();
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(new DrinkEntryRecord((DrinkEntry) it.next()));
            }
        }
        dao.deleteByIds(arrayList);
    }

    @Override
    public final void deleteAll(Database db) {
        db.drinkEntryDao().deleteAll();
    }

    /**
     * Keeps the order findAllSorted returns, and leaves out any builder whose build gives null.
     */
    @Override
    public final List getAll(Database db) {
        Collection<DrinkEntryBuilder> rows = db.drinkEntryDao().findAllSorted();
        ArrayList arrayList = new ArrayList();
        if (rows != null) {
            for (DrinkEntryBuilder drinkEntryBuilder : rows) {
                DrinkEntry build = drinkEntryBuilder.build();
                if (build != null) {
                    arrayList.add(build);
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns null when findById finds nothing, and also when build gives null.
     */
    @Override
    public final HasId getById(Database db, long id) {
        DrinkEntryBuilder builder = db.drinkEntryDao().findById(id);
        if (builder != null) {
            return builder.build();
        }
        return null;
    }

    /**
     * Overrides the default, which would only report and return zero.
     */
    @Override
    public final int count(Database db) {
        return db.drinkEntryDao().getCount();
    }

    /**
     * findByIds' result is returned unchanged; BaseCrud.save assigns it as ids by index, so it
     * must follow input order.
     */
    @Override
    public final List insertReturningIds(Database db, List list) {
        ListDao dao = db.drinkEntryDao();
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(new DrinkEntryRecord((DrinkEntry) it.next()));
            }
        }
        return dao.findByIds(arrayList);
    }

    /**
     * The list must be non-null; BaseCrud.save only calls this with a non-empty list.
     */
    @Override
    public final void update(Database db, ArrayList arrayList) {
        ListDao dao = db.drinkEntryDao();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            arrayList2.add(new DrinkEntryRecord((DrinkEntry) obj));
        }
        dao.insertAll(arrayList2);
    }
}
