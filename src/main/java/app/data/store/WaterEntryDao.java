package app.data.store;

import dbbase.BaseDatabase;
import app.jobs.ClearEntriesJob;
import app.jobs.EntriesByIdsJob;
import app.jobs.EntriesDeleteJob;
import app.lookups.LatestEntryLookup;
import app.transaction.Transactions;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.Database;

/**
 * Water entry storage; every operation runs through Transactions.run on the given database.
 */
public final class WaterEntryDao implements AssetDao {
    public final BaseDatabase database;
    public final EntityInsertAdapter goalInsertAdapter;
    public final GoalWaterDeleter tagInsertAdapter;

    public WaterEntryDao(Database database) {
        this.database = database;
        // Type 1 makes this adapter bind and insert water_entries rows, despite the field name.
        this.goalInsertAdapter = new EntityInsertAdapter(1);
        this.tagInsertAdapter = new GoalWaterDeleter(1);
        new GoalWaterUpdater(1);
    }

    @Override
    public final List findByIds(ArrayList arrayList) {
        return (List) Transactions.run(this.database, false, true, new EntriesByIdsJob(1, this, arrayList));
    }

    @Override
    public final void deleteAll() {
        Transactions.run(this.database, false, true, new ClearEntriesJob(2));
    }

    @Override
    public final LegacyWeightEntryRecord getLatestWaterEntry() {
        // Returns whatever LatestEntryLookup(2) yields, cast without checking.
        return (LegacyWeightEntryRecord) Transactions.run(this.database, true, false, new LatestEntryLookup(2));
    }

    @Override
    public final List<LegacyWeightEntryRecord> getAllWaterEntries() {
        return (List) Transactions.run(this.database, true, false, new WaterEntriesQuery());
    }

    @Override
    public final void deleteByIds(ArrayList arrayList) {
        Transactions.run(this.database, false, true, new EntriesDeleteJob(2, this, arrayList));
    }
}
