package app.data.store;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.mapping.DatabaseAction;
import app.tasks.FindByIdsTask;
import net.dordaren.data.Database_Impl;

/**
 * Runs each operation as a task through RoomRunner on the shared database.
 */
public final class EntryAssetDaoImpl implements DrinkEntryDao {
    public final Database_Impl __db;
    public final EntryAssetInserter entryAdapter;

    public EntryAssetDaoImpl(final Database_Impl __db) {
        this.__db = __db;
        this.entryAdapter = new EntryAssetInserter(0);
        new EntryAssetDeleter(0);
        new UpdateAdapter(0);
    }

    @Override
    public void deleteById(final long entryId) {
        DeleteEntryAssetsCallable eraseForTarget = new DeleteEntryAssetsCallable(entryId);
        DBUtil.performBlocking(__db, false, true, eraseForTarget);
    }

    @Override
    public int countByDrinkId(final long assetId) {
        AssetUsageCounter countUsage = new AssetUsageCounter(assetId);
        // The result is unboxed from Integer, so a null from the counter would throw
        // NullPointerException.
        return (Integer) DBUtil.performBlocking(__db, true, false, countUsage);
    }

    @Override
    public void deleteAll() {
        DatabaseAction dropTable = new DatabaseAction(4);
        DBUtil.performBlocking(__db, false, true, dropTable);
    }

    @Override
    public List findByIds(final ArrayList ids) {
        FindByIdsTask fetchInactiveByIds = new FindByIdsTask(1, this, ids);
        // Although it only fetches, this passes the same RoomRunner flags as the writes.
        return (List) DBUtil.performBlocking(__db, false, true, fetchInactiveByIds);
    }
}
