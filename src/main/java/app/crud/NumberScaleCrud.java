/*
 * Converts NumberScale objects to NumberScaleRow rows and back through the Database's
 * numberScaleDao. This class overrides both getById and getByUniqueId, and they call two different
 * DAO methods. Writes build one row per object and make a single DAO call per batch. count keeps
 * BaseCrud's reporting default.
 */
package app.crud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.dordaren.data.Database;
import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.NumberScale;

import app.data.store.ListDao;
import app.data.store.NumberScaleRow;

public final class NumberScaleCrud extends BaseCrud {
    /**
     * A null list still reaches deleteByIds, as an empty list.
     */
    @Override
    public final void replaceAll(Database db, List list) {
        ListDao dao = db.numberScaleDao();
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(new NumberScaleRow((NumberScale) it.next()));
            }
        }
        dao.deleteByIds(arrayList);
    }

    /**
     * Clears the table through the DAO's clear method, not deleteAll.
     */
    @Override
    public final void deleteAll(Database db) {
        db.numberScaleDao().clear();
    }

    /**
     * Reads through getAllGoals and maps each row with toNumberScale; a null result gives an empty
     * list.
     */
    @Override
    public final List getAll(Database db) {
        Collection<NumberScaleRow> rows = db.numberScaleDao().getAllGoals();
        ArrayList arrayList = new ArrayList();
        if (rows != null) {
            for (NumberScaleRow numberScaleRow : rows) {
                arrayList.add(numberScaleRow.toNumberScale());
            }
        }
        return arrayList;
    }

    /**
     * Reads through getGoalByIdOrNull and returns null when that gives no row.
     */
    @Override
    public final HasId getById(Database db, long id) {
        NumberScaleRow row = db.numberScaleDao().getGoalByIdOrNull(id);
        if (row != null) {
            return row.toNumberScale();
        }
        return null;
    }

    /**
     * Reads through getGoalById instead, and also returns null when no row comes back.
     */
    @Override
    public final HasId getByUniqueId(Database db, long id) {
        NumberScaleRow row = db.numberScaleDao().getGoalById(id);
        if (row != null) {
            return row.toNumberScale();
        }
        return null;
    }

    /**
     * Returns findByIds' result unchanged; BaseCrud.save maps it onto new scales by position.
     */
    @Override
    public final List insertReturningIds(Database db, List list) {
        ListDao dao = db.numberScaleDao();
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(new NumberScaleRow((NumberScale) it.next()));
            }
        }
        return dao.findByIds(arrayList);
    }

    /**
     * The list must be non-null; BaseCrud.save only calls this with a non-empty list.
     */
    @Override
    public final void update(Database db, ArrayList arrayList) {
        ListDao dao = db.numberScaleDao();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            arrayList2.add(new NumberScaleRow((NumberScale) obj));
        }
        dao.insertAll(arrayList2);
    }
}
