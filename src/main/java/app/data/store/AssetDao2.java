package app.data.store;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.Database_Impl;

/**
 * Asset DAO. Deletes, inserts and lookups by id list run with flags false, true. Plain reads run
 * with true, false.
 */
public final class AssetDao2 implements DrinkDao2 {
    public final AssetInsertAdapter assetAdapter;
    public final AssetDeleteAdapter deleteAdapter;
    public final Database_Impl database;
    public final EntityRowAdapter updateAdapter;

    public AssetDao2(Database_Impl database) {
        this.database = database;
        this.assetAdapter = new AssetInsertAdapter();
        this.deleteAdapter = new AssetDeleteAdapter(8);
        // Kind 0 selects the UPDATE OR ABORT statement on assets in EntityRowAdapter.
        this.updateAdapter = new EntityRowAdapter(0);
    }

    @Override // app.data.store.DrinkDao2
    public final void deleteByIds(ArrayList list) {
        DaoTask task = new DaoTask(this, list, 0);
        dbaccess.DbUtil.perform(this.database, false, true, task);
    }

    @Override // app.data.store.DrinkDao2
    public final void deleteById(long id) {
        // A single-id delete uses its own task instead of wrapping the id in a list.
        AssetDeleteTask task = new AssetDeleteTask(id);
        dbaccess.DbUtil.perform(this.database, false, true, task);
    }

    @Override // app.data.store.DrinkDao2
    public final void deleteAll() {
        app.core.DeleteAllFunction deleteAllFunction = new app.core.DeleteAllFunction(3);
        dbaccess.DbUtil.perform(this.database, false, true, deleteAllFunction);
    }

    @Override // app.data.store.DrinkDao2
    public final List getAllAssets() {
        // getAllAssets and getAll use different query classes. The list returned here carries no
        // element type.
        app.core.AssetQueryFunction assetQueryFunction = new app.core.AssetQueryFunction(1);
        return (List) dbaccess.DbUtil.perform(this.database, true, false, assetQueryFunction);
    }

    @Override // app.data.store.DrinkDao2
    public final List<AssetRow> getAll() {
        app.core.AssetQueryFunction assetQueryFunction = new app.core.AssetQueryFunction(2);
        return (List) dbaccess.DbUtil.perform(this.database, true, false, assetQueryFunction);
    }

    @Override // app.data.store.DrinkDao2
    public final List<AssetRow> getByCloudState(int i) {
        AssetsByCloudStateQuery assetsByCloudStateQuery = new AssetsByCloudStateQuery(i);
        return (List) dbaccess.DbUtil.perform(this.database, true, false, assetsByCloudStateQuery);
    }

    @Override // app.data.store.DrinkDao2
    public final List getUnsynced(int i) {
        UnsyncedAssetsQuery unsyncedAssetsQuery = new UnsyncedAssetsQuery(i);
        return (List) dbaccess.DbUtil.perform(this.database, true, false, unsyncedAssetsQuery);
    }

    @Override // app.data.store.DrinkDao2
    public final AssetRow findByChecksum(String checksum) {
        // The checksum is passed on without a null check.
        queries.AssetByChecksumQuery assetByChecksumQuery = new queries.AssetByChecksumQuery(1, checksum);
        return (AssetRow) dbaccess.DbUtil.perform(this.database, true, false, assetByChecksumQuery);
    }

    @Override // app.data.store.DrinkDao2
    public final void insertAll(ArrayList list) {
        AssetLinkWriter assetLinkWriter = new AssetLinkWriter(this, list);
        dbaccess.DbUtil.perform(this.database, false, true, assetLinkWriter);
    }

    @Override // app.data.store.DrinkDao2
    public final List findByIds(ArrayList list) {
        queries.FindAssetsCallable findAssetsCallable = new queries.FindAssetsCallable(1, this, list);
        return (List) dbaccess.DbUtil.perform(this.database, false, true, findAssetsCallable);
    }
}
