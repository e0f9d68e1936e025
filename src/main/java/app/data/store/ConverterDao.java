package app.data.store;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.core.AssetQueryFunction;
import net.dordaren.data.Database_Impl;

public final class ConverterDao
implements CountDao {
    public final Database_Impl database;
    public final DataConversionDao__ converter;

    public ConverterDao(Database_Impl database) {
        this.database = database;
        this.converter = new DataConversionDao__();
        // Built but not kept.
        new AppUsageDao__(8);
        new StreamDeleter(8);
    }

    @Override
    public final List findByIds(ArrayList ids) {
        // The whole ids list goes to one task in one DbExecutor call, and the result is cast to
        // List without a check.
        return (List)DBUtil.performBlocking(this.database, false, true, new ListInsertTask(this, ids));
    }

    @Override
    public final void clear() {
        DBUtil.performBlocking(this.database, false, true, new AssetQueryFunction(3));
    }

    @Override
    public final Float findWeight(long entryId) {
        // The result is cast straight to Float, so the task must return a Float or null.
        return (Float)DBUtil.performBlocking(this.database, true, false, new MaxNumberScaleValueQuery(entryId));
    }

}
