package app.data.store;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.Database_Impl;

/**
 * Weight-entry DAO over Database_Impl. Every method builds one function object and runs it through
 * DbUtil.perform.
 */
public final class EntryQueryDao implements WeightEntryDao {
    public final Database_Impl database;
    public final WeightEntryInsertAdapter entryAdapter;
    public final WeightEntryDeleteAdapter scaleAdapter;
    public final WeightEntryUpdateAdapter valueAdapter;

    public EntryQueryDao(Database_Impl database) {
        this.database = database;
        this.entryAdapter = new WeightEntryInsertAdapter();
        this.scaleAdapter = new WeightEntryDeleteAdapter(8);
        this.valueAdapter = new WeightEntryUpdateAdapter(8);
    }

    @Override // app.data.store.WeightEntryDao
    public final List<WeightEntryRecord> getAll() {
        app.core.AllWeightsFunction query = new app.core.AllWeightsFunction(3);
        return (List) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override // app.data.store.WeightEntryDao
    public final WeightEntryRecord getByDate(int i, int i2, int i3) {
        // The three ints are forwarded in the order received. This method does no range checking.
        WeightEntryByDateQuery query = new WeightEntryByDateQuery(i, i2, i3);
        return (WeightEntryRecord) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override // app.data.store.WeightEntryDao
    public final List<WeightEntryRecord> getByDateRange(int i, int i2, int i3, int i4, int i5, int i6) {
        // The six ints go to the range query unchanged and in order. Nothing here checks that the
        // start comes before the end.
        WeightEntriesInRangeQuery query = new WeightEntriesInRangeQuery(i, i2, i3, i4, i5, i6);
        return (List) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override // app.data.store.WeightEntryDao
    public final void insertAll(ArrayList list) {
        operations.InsertAllCallable callable = new operations.InsertAllCallable(2, this, list);
        DBUtil.performBlocking(this.database, false, true, callable);
    }

    @Override // app.data.store.WeightEntryDao
    public final void deleteByIds(ArrayList list) {
        SwitchingCallback callable = new SwitchingCallback(this, list, 1);
        DBUtil.performBlocking(this.database, false, true, callable);
    }

    @Override // app.data.store.WeightEntryDao
    public final void deleteAll() {
        app.db.mapper.WeightEntryStatementAction action = new app.db.mapper.WeightEntryStatementAction(1);
        DBUtil.performBlocking(this.database, false, true, action);
    }

    @Override // app.data.store.WeightEntryDao
    public final List findByIds(ArrayList list) {
        callables.ListCallableWrapper callable = new callables.ListCallableWrapper(1, this, list);
        return (List) DBUtil.performBlocking(this.database, false, true, callable);
    }

    @Override // app.data.store.WeightEntryDao
    public final int getCount() {
        app.core.QueryFunction query = new app.core.QueryFunction(2);
        // The result is unboxed from Integer, so a null result would throw NullPointerException.
        return (Integer) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override // app.data.store.WeightEntryDao
    public final IntTriple getFirstDate() {
        app.db.mapper.EntityMapper mapper = new app.db.mapper.EntityMapper(3);
        return (IntTriple) DBUtil.performBlocking(this.database, true, false, mapper);
    }

    @Override // app.data.store.WeightEntryDao
    public final List<WeightEntryRecord> getByMonth(int i, int i2) {
        WeightsByMonthQuery query = new WeightsByMonthQuery(i, i2);
        return (List) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override // app.data.store.WeightEntryDao
    public final WeightEntryRecord getFirst() {
        app.db.mapper.ShadowConverter shadowConverter = new app.db.mapper.ShadowConverter(3);
        return (WeightEntryRecord) DBUtil.performBlocking(this.database, true, false, shadowConverter);
    }

    @Override // app.data.store.WeightEntryDao
    public final WeightEntryRecord getFirstByDate(int i, int i2, int i3) {
        // getFirstByDate and getOnDate take the same three ints but use different query classes.
        WeightAfterDateQuery query = new WeightAfterDateQuery(i, i2, i3);
        return (WeightEntryRecord) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override // app.data.store.WeightEntryDao
    public final WeightEntryRecord getOnDate(int i, int i2, int i3) {
        WeightBeforeDateQuery query = new WeightBeforeDateQuery(i, i2, i3);
        return (WeightEntryRecord) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override // app.data.store.WeightEntryDao
    public final IntTriple getLatestDate() {
        app.mapping.DatabaseMapper mapper = new app.mapping.DatabaseMapper(4);
        return (IntTriple) DBUtil.performBlocking(this.database, true, false, mapper);
    }

    @Override // app.data.store.WeightEntryDao
    public final WeightEntryRecord getLatest() {
        app.core.LatestWeightFunction latestWeightFunction = new app.core.LatestWeightFunction(4);
        return (WeightEntryRecord) DBUtil.performBlocking(this.database, true, false, latestWeightFunction);
    }
}
