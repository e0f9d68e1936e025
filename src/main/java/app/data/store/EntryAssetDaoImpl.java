/*
 * The two booleans passed to Room's performBlocking are its read-only and in-transaction flags.
 * countByDrinkId is the only method here that runs read-only and outside a transaction; every
 * other call runs as a write inside one.
 */
package app.data.store;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.mapping.DatabaseAction;
import net.dordaren.data.Database_Impl;

/**
 * Entry-to-asset links. Runs each operation as a task through DBUtil.performBlocking on the shared
 * database.
 */
public final class EntryAssetDaoImpl implements DrinkEntryDao {
    public final Database_Impl __db;
    public final EntryAssetInserter entryAdapter;
    public final EntryAssetDeleter deleteAdapter;
    public final UpdateAdapter updateAdapter;

    public EntryAssetDaoImpl(final Database_Impl __db) {
        this.__db = __db;
        // The 0 handed to UpdateAdapter selects its entries_to_assets statement. These adapters
        // are built once and shared by the batch methods below.
        this.entryAdapter = new EntryAssetInserter(0);
        this.deleteAdapter = new EntryAssetDeleter(0);
        this.updateAdapter = new UpdateAdapter(0);
    }

    @Override
    public void deleteByIds(final ArrayList links) {
        DBUtil.performBlocking(__db, false, true, connection -> deleteAdapter.handleMultiple(connection, links));
    }

    @Override
    public void insertAll(final ArrayList links) {
        // Each link goes through UpdateAdapter variant 0, which matches entries_to_assets rows on
        // the link's own entry and asset ids.
        DBUtil.performBlocking(__db, false, true, connection -> updateAdapter.handleMultiple(connection, links));
    }

    @Override
    public void deleteById(final long entryId) {
        DeleteEntryAssetsCallable eraseForTarget = new DeleteEntryAssetsCallable(entryId);
        DBUtil.performBlocking(__db, false, true, eraseForTarget);
    }

    @Override
    public int countByDrinkId(final long assetId) {
        AssetUsageCounter countUsage = new AssetUsageCounter(assetId);
        // The task's result comes back as Object and is unboxed here to an int.
        return (Integer) DBUtil.performBlocking(__db, true, false, countUsage);
    }

    @Override
    public void deleteAll() {
        DatabaseAction dropTable = new DatabaseAction(4);
        DBUtil.performBlocking(__db, false, true, dropTable);
    }

    @Override
    public List findByIds(final ArrayList ids) {
        return DBUtil.performBlocking(__db, false, true, connection -> entryAdapter.insertAndReturnIdsList(connection, ids));
    }
}
