/*
 * Converts Asset objects to AssetRow rows and back, sending each supported BaseCrud operation to
 * the Database's asset DAO. Every write first builds an AssetRow from each incoming Asset and then
 * makes one DAO call with the whole batch. Every read maps each returned row through toAsset.
 */
package app.crud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.dordaren.data.Database;
import net.dordaren.data.entities.assets.Asset;

import app.data.store.AssetRow;
import app.data.store.ListDao;

public final class AssetCrud extends BaseCrud<Asset> {
    /**
     * A null list becomes an empty row list, so deleteByIds is still called, with nothing in it.
     */
    @Override
    public final void replaceAll(Database db, List<Asset> assets) {
        ListDao dao = db.assetDao();
        ArrayList arrayList = new ArrayList();
        if (assets != null) {
            Iterator it = assets.iterator();
            while (it.hasNext()) {
                arrayList.add(new AssetRow((Asset) it.next()));
            }
        }
        dao.deleteByIds(arrayList);
    }

    @Override
    public final void deleteAll(Database db) {
        db.assetDao().deleteAll();
    }

    /**
     * Returns a new list in the order findAll gives, and an empty list rather than null when
     * findAll returns null.
     */
    @Override
    public final List<Asset> getAll(Database db) {
        Collection<AssetRow> rows = db.assetDao().findAll();
        ArrayList arrayList = new ArrayList();
        if (rows != null) {
            for (AssetRow assetRow : rows) {
                arrayList.add(assetRow.toAsset());
            }
        }
        return arrayList;
    }

    /**
     * Returns whatever findByIds gives for the converted rows; BaseCrud.save applies those values
     * as ids by position, so they must come back in input order.
     */
    @Override
    public final List<Long> insertReturningIds(Database db, List<Asset> assets) {
        ListDao dao = db.assetDao();
        ArrayList arrayList = new ArrayList();
        if (assets != null) {
            Iterator it = assets.iterator();
            while (it.hasNext()) {
                arrayList.add(new AssetRow((Asset) it.next()));
            }
        }
        return dao.findByIds(arrayList);
    }

    /**
     * The list must be non-null, since the loop has no guard; BaseCrud.save only calls this with a
     * non-empty list.
     */
    @Override
    public final void update(Database db, ArrayList arrayList) {
        ListDao dao = db.assetDao();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            arrayList2.add(new AssetRow((Asset) obj));
        }
        dao.insertAll(arrayList2);
    }
}
