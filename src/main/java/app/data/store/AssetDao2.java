/*
 * Gives the DrinkDao2 operations on the assets table by wrapping each one in a function object or
 * lambda and handing it to Room's DBUtil.performBlocking on the shared Database_Impl. Reads run
 * read-only with no transaction. Deletes, inserts and findByIds run writable inside a transaction.
 * The three adapters are built once in the constructor and reused by later calls on this instance.
 */
package app.data.store;

import androidx.room.util.DBUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.Database_Impl;

public final class AssetDao2 implements DrinkDao2 {
    public final AssetInsertAdapter assetAdapter;
    public final AssetDeleteAdapter deleteAdapter;
    public final Database_Impl database;
    /**
     * Built with kind 0, so EntityRowAdapter produces the assets UPDATE and binds an AssetRow with
     * its id twice.
     */
    public final EntityRowAdapter updateAdapter;

    public AssetDao2(Database_Impl database) {
        this.database = database;
        this.assetAdapter = new AssetInsertAdapter();
        this.deleteAdapter = new AssetDeleteAdapter(8);
        this.updateAdapter = new EntityRowAdapter(0);
    }

    @Override // app.data.store.DrinkDao2
    public final void deleteByIds(ArrayList list) {
        DaoTask task = new DaoTask(this, list, 0);
        // The flags are read-only false and in-transaction true, so the whole batch either commits
        // together or rolls back.
        DBUtil.performBlocking(this.database, false, true, task);
    }

    @Override // app.data.store.DrinkDao2
    public final void deleteById(long id) {
        AssetDeleteTask task = new AssetDeleteTask(id);
        DBUtil.performBlocking(this.database, false, true, task);
    }

    @Override // app.data.store.DrinkDao2
    public final void deleteAll() {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM assets");
            try {
                // The boolean from step becomes the block's value, and deleteAll discards it.
                return statement.step();
            } finally {
                // Closing in finally releases the prepared statement even when step throws.
                statement.close();
            }
        });
    }

    @Override // app.data.store.DrinkDao2
    public final List loadAll() {
        // loadAll and findAll use different query classes. The list returned here carries no
        // element type.
        app.db.mapper.AssetQueryFunction assetQueryFunction = new app.db.mapper.AssetQueryFunction(1);
        return (List) DBUtil.performBlocking(this.database, true, false, assetQueryFunction);
    }

    @Override // app.data.store.DrinkDao2
    public final List<AssetRow> findAll() {
        app.core.AssetQueryFunction assetQueryFunction = new app.core.AssetQueryFunction(2);
        // Runs read-only and outside a transaction. The raw List result is cast unchecked, so an
        // element of another type fails only when it is read as AssetRow.
        return (List) DBUtil.performBlocking(this.database, true, false, assetQueryFunction);
    }

    @Override // app.data.store.DrinkDao2
    public final List<AssetRow> findByState(int i) {
        AssetsByCloudStateQuery assetsByCloudStateQuery = new AssetsByCloudStateQuery(i);
        return (List) DBUtil.performBlocking(this.database, true, false, assetsByCloudStateQuery);
    }

    @Override // app.data.store.DrinkDao2
    public final List loadByState(int i) {
        UnsyncedAssetsQuery unsyncedAssetsQuery = new UnsyncedAssetsQuery(i);
        return (List) DBUtil.performBlocking(this.database, true, false, unsyncedAssetsQuery);
    }

    @Override // app.data.store.DrinkDao2
    public final AssetRow findByName(String checksum) {
        queries.AssetByChecksumQuery assetByChecksumQuery = new queries.AssetByChecksumQuery(1, checksum);
        // The argument is handed on as a checksum to AssetByChecksumQuery, with 1 as its first
        // argument, and the result is cast to AssetRow.
        return (AssetRow) DBUtil.performBlocking(this.database, true, false, assetByChecksumQuery);
    }

    @Override // app.data.store.DrinkDao2
    public final void insertAll(ArrayList list) {
        AssetLinkWriter assetLinkWriter = new AssetLinkWriter(this, list);
        DBUtil.performBlocking(this.database, false, true, assetLinkWriter);
    }

    @Override // app.data.store.DrinkDao2
    public final List findByIds(ArrayList list) {
        // Runs in a writable transaction and returns the id list that
        // assetAdapter.insertAndReturnIdsList gives for the rows in list.
        return DBUtil.performBlocking(this.database, false, true, connection -> assetAdapter.insertAndReturnIdsList(connection, list));
    }
}
