package app.crud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.dordaren.data.Database;

import app.data.store.DatedRecord;
import app.data.store.ListDao;
import app.goals.GoalSuccessWeek;

public final class ChecklistItemCrud extends BaseCrud<GoalSuccessWeek> {
    /**
     * A null list becomes an empty record list, and deleteByIds is still called with it.
     */
    @Override
    public final void replaceAll(Database db, List<GoalSuccessWeek> entities) {
        ListDao dao = db.goalSuccessWeekDao();
        ArrayList arrayList = new ArrayList();
        if (entities != null) {
            Iterator it = entities.iterator();
            while (it.hasNext()) {
                arrayList.add(new DatedRecord((GoalSuccessWeek) it.next()));
            }
        }
        dao.deleteByIds(arrayList);
    }

    @Override
    public final void deleteAll(Database db) {
        db.goalSuccessWeekDao().deleteAll();
    }

    /**
     * Returns a new list in the order getAll gives, and an empty list rather than null when the
     * DAO returns null.
     */
    @Override
    public final List<GoalSuccessWeek> getAll(Database db) {
        Collection<DatedRecord> all = db.goalSuccessWeekDao().getAll();
        ArrayList arrayList = new ArrayList();
        if (all != null) {
            for (DatedRecord datedRecord : all) {
                arrayList.add(datedRecord.toDomain());
            }
        }
        return arrayList;
    }

    /**
     * The result of findByIds is returned unchanged; BaseCrud.save assigns it as ids by position,
     * so it must line up with the input order.
     */
    @Override
    public final List<Long> insertReturningIds(Database db, List<GoalSuccessWeek> entities) {
        ListDao dao = db.goalSuccessWeekDao();
        ArrayList arrayList = new ArrayList();
        if (entities != null) {
            Iterator it = entities.iterator();
            while (it.hasNext()) {
                arrayList.add(new DatedRecord((GoalSuccessWeek) it.next()));
            }
        }
        return dao.findByIds(arrayList);
    }

    /**
     * No null guard here: the list must be non-null, which BaseCrud.save ensures by only calling
     * with a non-empty list.
     */
    @Override
    public final void update(Database db, ArrayList arrayList) {
        ListDao dao = db.goalSuccessWeekDao();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            arrayList2.add(new DatedRecord((GoalSuccessWeek) obj));
        }
        dao.insertAll(arrayList2);
    }
}
