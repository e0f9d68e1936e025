/*
 * Converts Goal objects to GoalRecord rows and back through the Database's goalDao. replaceAll
 * also calls goalSuccessWeekDao for each goal, using that goal's success-weeks id. The raw
 * BaseCrud base keeps lists and results untyped. count and getByUniqueId keep the reporting
 * defaults.
 */
package app.crud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.dordaren.data.Database;
import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.goals.Goal;

import app.data.store.GoalRecord;
import app.data.store.ListDao;

public final class GoalCrud extends BaseCrud {
    /**
     * After the batched deleteByIds on goal rows, goalSuccessWeekDao.deleteByName is called once
     * per goal with getSuccessWeeksId.
     */
    @Override
    public final void replaceAll(Database db, List list) {
        ListDao dao = db.goalDao();
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(new GoalRecord((Goal) it.next()));
            }
        }
        dao.deleteByIds(arrayList);
        Iterator<Goal> it2 = list.iterator();
        while (it2.hasNext()) {
            db.goalSuccessWeekDao().deleteByName(it2.next().getSuccessWeeksId());
        }
    }

    @Override
    public final void deleteAll(Database db) {
        db.goalDao().deleteAll();
    }

    /**
     * Records whose toGoal gives null are dropped, so the result may be shorter than findAll's
     * collection.
     */
    @Override
    public final List getAll(Database db) {
        Collection<GoalRecord> rows = db.goalDao().findAll();
        ArrayList arrayList = new ArrayList();
        if (rows != null) {
            for (GoalRecord goalRecord : rows) {
                Goal goal = goalRecord.toGoal();
                if (goal != null) {
                    arrayList.add(goal);
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns null when findById finds nothing, and also when toGoal gives null.
     */
    @Override
    public final HasId getById(Database db, long id) {
        GoalRecord record = db.goalDao().findById(id);
        if (record != null) {
            return record.toGoal();
        }
        return null;
    }

    /**
     * Returns findByIds' result as-is; BaseCrud.save assigns the values as ids by index, so they
     * must follow input order.
     */
    @Override
    public final List insertReturningIds(Database db, List list) {
        ListDao dao = db.goalDao();
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(new GoalRecord((Goal) it.next()));
            }
        }
        return dao.findByIds(arrayList);
    }

    /**
     * The list must be non-null; BaseCrud.save only calls this with a non-empty list.
     */
    @Override
    public final void update(Database db, ArrayList arrayList) {
        ListDao dao = db.goalDao();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            arrayList2.add(new GoalRecord((Goal) obj));
        }
        dao.insertAll(arrayList2);
    }
}
