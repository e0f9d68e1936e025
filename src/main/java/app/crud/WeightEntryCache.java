/*
 * Converts WeightEntry objects to and from WeightEntryRecord rows through weightEntryDao,
 * overriding BaseCrud's list, count, insert, update and delete operations. The class has no
 * fields, and each method fetches the DAO from the Database it receives.
 */
package app.crud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dordaren.data.Database;
import net.dordaren.data.entities.WeightEntry;

import app.data.store.ListDao;
import app.data.store.WeightEntryRecord;

public final class WeightEntryCache extends BaseCrud<WeightEntry> {
    @Override
    public final void replaceAll(Database db, List<WeightEntry> entries) {
        ListDao dao = db.weightEntryDao();
        ArrayList<WeightEntryRecord> insertRecords = new ArrayList<>();
        // A null list is treated as empty, and the converted records are passed to deleteByIds.
        if (entries != null) for (WeightEntry item : entries) insertRecords.add(new WeightEntryRecord(item));
        dao.deleteByIds(insertRecords);
    }

    @Override
    public final void deleteAll(Database db) {
        db.weightEntryDao().deleteAll();
    }

    @Override
    public final List<WeightEntry> getAll(Database db) {
        Collection<WeightEntryRecord> all = db.weightEntryDao().getAll();
        ArrayList<WeightEntry> result = new ArrayList<>();
        // A null collection from the DAO yields an empty list, never null.
        if (all != null) {
            for (WeightEntryRecord item : all) result.add(item.toWeightEntry());
        }
        return result;
    }

    @Override
    public final int count(Database db) {
        // The count comes from the DAO's getCount rather than from the size of getAll.
        return db.weightEntryDao().getCount();
    }

    @Override
    public final List<Long> insertReturningIds(Database db, List<WeightEntry> entries) {
        ListDao iDao = db.weightEntryDao();
        ArrayList<WeightEntryRecord> insertRecords = new ArrayList<>();
        // A null list means findByIds is called with an empty list, and its result is returned as
        // is.
        if (entries != null) for (WeightEntry item : entries) insertRecords.add(new WeightEntryRecord(item));
        return iDao.findByIds(insertRecords);
    }

    @Override
    public final void update(Database db, ArrayList entries) {
        ListDao uDao = db.weightEntryDao();
        ArrayList<WeightEntryRecord> updateRecords = new ArrayList<>();
        // Elements of the raw list are cast to WeightEntry, so another type throws
        // ClassCastException before insertAll. A null list throws NullPointerException.
        for (java.lang.Object item : entries) updateRecords.add(new WeightEntryRecord((WeightEntry) item));
        uDao.insertAll(updateRecords);
    }
}
