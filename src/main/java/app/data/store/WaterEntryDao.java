/*
 * Stores and reads water entries. Inserts, updates and deletes run as writing transactions through
 * three adapters built in the constructor. getLatest and getAll run read-only outside a
 * transaction.
 */
package app.data.store;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import app.db.mapper.LocaleMapper;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.Database;

/**
 * Water entry storage; every operation runs through DBUtil.performBlocking on the given database.
 */
public final class WaterEntryDao implements AssetDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter goalInsertAdapter;
    public final GoalWaterDeleter tagInsertAdapter;
    public final GoalWaterUpdater updateAdapter;

    public WaterEntryDao(Database database) {
        this.database = database;
        // Type 1 selects the water_entries branch of EntityInsertAdapter, which binds
        // LegacyWeightEntryRecord values.
        this.goalInsertAdapter = new EntityInsertAdapter(1);
        this.tagInsertAdapter = new GoalWaterDeleter(1);
        this.updateAdapter = new GoalWaterUpdater(1);
    }

    @Override
    public final List findByIds(ArrayList arrayList) {
        // Inserts the list and returns the ids from insertAndReturnIdsList.
        return DBUtil.performBlocking(this.database, false, true, connection -> goalInsertAdapter.insertAndReturnIdsList(connection, arrayList));
    }

    @Override
    public final void deleteAll() {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM water_entries");
            try {
                // The DELETE runs in one step; its boolean result becomes the block's return value
                // and is discarded.
                return statement.step();
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public final LegacyWeightEntryRecord getLatest() {
        // Returns whatever LocaleMapper(2) yields, cast without checking.
        return (LegacyWeightEntryRecord) DBUtil.performBlocking(this.database, true, false, new LocaleMapper(2));
    }

    @Override
    public final List<LegacyWeightEntryRecord> getAll() {
        // Runs read-only without a transaction; rows arrive newest date first, as
        // WaterEntriesQuery orders them.
        return (List) DBUtil.performBlocking(this.database, true, false, new WaterEntriesQuery());
    }

    @Override
    public final void deleteByIds(ArrayList arrayList) {
        // Passes the whole list to the GoalWaterDeleter's handleMultiple in one writing
        // transaction.
        DBUtil.performBlocking(this.database, false, true, connection -> tagInsertAdapter.handleMultiple(connection, arrayList));
    }

    @Override
    public final void insertAll(ArrayList arrayList) {
        // Same pattern, passing the list to the GoalWaterUpdater.
        DBUtil.performBlocking(this.database, false, true, connection -> updateAdapter.handleMultiple(connection, arrayList));
    }
}
