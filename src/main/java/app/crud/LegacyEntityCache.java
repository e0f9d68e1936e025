/*
 * Maps WaterEntry objects to and from LegacyWeightEntryRecord rows through the waterEntryDao of
 * the Database passed in, overriding four BaseCrud operations. The class holds no state, and each
 * method fetches the DAO again on every call.
 */
package app.crud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dordaren.data.Database;
import net.dordaren.data.entities.WaterEntry;

import app.data.store.ListDao;
import app.data.store.LegacyWeightEntryRecord;

/**
 * The annotation only makes the compiler warn callers and does not change behaviour.
 */
@Deprecated
public final class LegacyEntityCache extends BaseCrud<WaterEntry> {
    @Override
    public final void replaceAll(Database db, List<WaterEntry> appMoodEntries) {
        ListDao dao = db.waterEntryDao();
        ArrayList<LegacyWeightEntryRecord> insertRecords = new ArrayList<>();
        // A null list leaves the record list empty, so the DAO call below still happens, with
        // nothing in it.
        if (appMoodEntries != null) for (WaterEntry item : appMoodEntries) insertRecords.add(new LegacyWeightEntryRecord(item));
        dao.deleteByIds(insertRecords);
    }

    @Override
    public final void deleteAll(Database db) {
        db.waterEntryDao().deleteAll();
    }

    @Override
    public final List<WaterEntry> getAll(Database db) {
        Collection<LegacyWeightEntryRecord> all = db.waterEntryDao().getAll();
        ArrayList<WaterEntry> result = new ArrayList<>();
        // A null collection from the DAO yields an empty list, so callers never get null.
        if (all != null) {
            for (LegacyWeightEntryRecord item : all) result.add(item.toEntity());
        }
        return result;
    }

    @Override
    public final List<Long> insertReturningIds(Database db, List<WaterEntry> appMoodEntries) {
        ListDao dao = db.waterEntryDao();
        ArrayList<LegacyWeightEntryRecord> insertRecords = new ArrayList<>();
        if (appMoodEntries != null) for (WaterEntry item : appMoodEntries) insertRecords.add(new LegacyWeightEntryRecord(item));
        // Returns whatever findByIds gives for the converted records.
        return dao.findByIds(insertRecords);
    }
}
