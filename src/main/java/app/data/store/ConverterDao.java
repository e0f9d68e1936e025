/*
 * Implements CountDao by wrapping each operation in Room's DBUtil.performBlocking on one
 * Database_Impl. The adapters are created once in the constructor and reused by every call. Writes
 * run on a writable connection inside a transaction, while findWeight runs read-only without one.
 */
package app.data.store;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.core.AssetQueryFunction;
import net.dordaren.data.Database_Impl;

public final class ConverterDao
implements CountDao {
    public final Database_Impl database;
    public final NumberScaleLinkInsertAdapter converter;
    public final EntryNumberScaleDeleteAdapter deleteAdapter;
    public final EntryNumberScaleUpdateAdapter updateAdapter;

    public ConverterDao(Database_Impl database) {
        this.database = database;
        this.converter = new NumberScaleLinkInsertAdapter();
        this.deleteAdapter = new EntryNumberScaleDeleteAdapter(8);
        this.updateAdapter = new EntryNumberScaleUpdateAdapter(8);
    }

    @Override
    public final void deleteByIds(ArrayList ids) {
        DBUtil.performBlocking(this.database, false, true, connection -> deleteAdapter.handleMultiple(connection, ids));
    }

    @Override
    public final void insertAll(ArrayList ids) {
        DBUtil.performBlocking(this.database, false, true, connection -> updateAdapter.handleMultiple(connection, ids));
    }

    @Override
    public final List findByIds(ArrayList ids) {
        // The whole list goes to one task in one call, and the result is cast to List without a
        // check.
        return (List)DBUtil.performBlocking(this.database, false, true, new ListInsertTask(this, ids));
    }

    @Override
    public final void clear() {
        DBUtil.performBlocking(this.database, false, true, new AssetQueryFunction(3));
    }

    @Override
    public final Float findWeight(long entryId) {
        return (Float)DBUtil.performBlocking(this.database, true, false, new MaxNumberScaleValueQuery(entryId));
    }

}
