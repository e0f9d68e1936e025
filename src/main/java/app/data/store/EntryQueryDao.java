/*
 * Answers weight-entry reads and writes on the weight_entries table through Database_Impl. Reads
 * run read-only without a transaction, and writes run inside a writable one. Three date-ordered
 * reads are built here from one SQL string each and decoded by readAll, while the others go to
 * separate query and action objects. getFirst and getLatest pass their result through firstOf, so
 * an empty table gives null.
 */
package app.data.store;

import androidx.room.util.DBUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.UtilsHelper;
import net.dordaren.data.Database_Impl;

/**
 * Weight-entry DAO over Database_Impl. Every method builds one function object and runs it through
 * DBUtil.performBlocking.
 */
public final class EntryQueryDao implements WeightEntryDao {
    public final Database_Impl database;
    public final WeightEntryInsertAdapter entryAdapter;
    public final WeightEntryDeleteAdapter scaleAdapter;
    /**
     * insertAll goes through this update adapter's handleMultiple, not through entryAdapter.
     */
    public final WeightEntryUpdateAdapter valueAdapter;

    public EntryQueryDao(Database_Impl database) {
        this.database = database;
        this.entryAdapter = new WeightEntryInsertAdapter();
        this.scaleAdapter = new WeightEntryDeleteAdapter(8);
        this.valueAdapter = new WeightEntryUpdateAdapter(8);
    }

    @Override // app.data.store.WeightEntryDao
    public final List<WeightEntryRecord> getAll() {
        // Newest first: the readers of all weights take the first as the latest and the last as
        // the oldest.
        return (List) DBUtil.performBlocking(this.database, true, false, connection -> readAll(connection, "SELECT * FROM weight_entries ORDER BY year DESC, month DESC, day DESC"));
    }

    @Override // app.data.store.WeightEntryDao
    public final WeightEntryRecord getByDate(int i, int i2, int i3) {
        // The three ints are passed on in the order received, and WeightEntryByDateQuery decides
        // what they mean.
        WeightEntryByDateQuery query = new WeightEntryByDateQuery(i, i2, i3);
        return (WeightEntryRecord) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override // app.data.store.WeightEntryDao
    public final List<WeightEntryRecord> getByDateRange(int i, int i2, int i3, int i4, int i5, int i6) {
        WeightEntriesInRangeQuery query = new WeightEntriesInRangeQuery(i, i2, i3, i4, i5, i6);
        return (List) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override // app.data.store.WeightEntryDao
    public final void insertAll(ArrayList list) {
        // Inside a writable transaction, every record in list goes through
        // valueAdapter.handleMultiple, and a throw partway through rolls all of them back.
        DBUtil.performBlocking(this.database, false, true, connection -> valueAdapter.handleMultiple(connection, list));
    }

    @Override // app.data.store.WeightEntryDao
    public final void deleteByIds(ArrayList list) {
        SwitchingCallback callable = new SwitchingCallback(this, list, 1);
        // SwitchingCallback receives this dao, the list and 1, and runs in a writable transaction.
        DBUtil.performBlocking(this.database, false, true, callable);
    }

    @Override // app.data.store.WeightEntryDao
    public final void deleteAll() {
        app.db.mapper.WeightEntryStatementAction action = new app.db.mapper.WeightEntryStatementAction(1);
        DBUtil.performBlocking(this.database, false, true, action);
    }

    @Override // app.data.store.WeightEntryDao
    public final List findByIds(ArrayList list) {
        // Returns the id list that entryAdapter.insertAndReturnIdsList gives after inserting list
        // in one transaction.
        return DBUtil.performBlocking(this.database, false, true, connection -> entryAdapter.insertAndReturnIdsList(connection, list));
    }

    @Override // app.data.store.WeightEntryDao
    public final int getCount() {
        app.core.QueryFunction query = new app.core.QueryFunction(2);
        // The Object result is cast to Integer and unboxed into the int return value.
        return (Integer) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override // app.data.store.WeightEntryDao
    public final IntTriple getFirstDate() {
        app.mapping.DatabaseMapper mapper = new app.mapping.DatabaseMapper(4);
        return (IntTriple) DBUtil.performBlocking(this.database, true, false, mapper);
    }

    @Override // app.data.store.WeightEntryDao
    public final List<WeightEntryRecord> getByMonth(int i, int i2) {
        WeightsByMonthQuery query = new WeightsByMonthQuery(i, i2);
        return (List) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override // app.data.store.WeightEntryDao
    public final WeightEntryRecord getFirst() {
        // Ascending order with LIMIT 1 gives the oldest date, and firstOf turns an empty result
        // into null.
        return DBUtil.performBlocking(this.database, true, false, connection -> firstOf(readAll(connection, "SELECT * FROM weight_entries ORDER BY year ASC, month ASC, day ASC LIMIT 1")));
    }

    @Override // app.data.store.WeightEntryDao
    public final WeightEntryRecord getFirstByDate(int i, int i2, int i3) {
        WeightAfterDateQuery query = new WeightAfterDateQuery(i, i2, i3);
        return (WeightEntryRecord) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override // app.data.store.WeightEntryDao
    public final WeightEntryRecord getOnDate(int i, int i2, int i3) {
        WeightBeforeDateQuery query = new WeightBeforeDateQuery(i, i2, i3);
        return (WeightEntryRecord) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override // app.data.store.WeightEntryDao
    public final IntTriple getLastDate() {
        app.db.mapper.EntityMapper mapper = new app.db.mapper.EntityMapper(3);
        return (IntTriple) DBUtil.performBlocking(this.database, true, false, mapper);
    }

    @Override // app.data.store.WeightEntryDao
    public final WeightEntryRecord getLatest() {
        // Same pattern as getFirst but descending, so it gives the newest date or null.
        return DBUtil.performBlocking(this.database, true, false, connection -> firstOf(readAll(connection, "SELECT * FROM weight_entries ORDER BY year DESC, month DESC, day DESC LIMIT 1")));
    }

    /**
     * Returns null for an empty list instead of letting get(0) throw. Only the first element is
     * looked at.
     */
    private static WeightEntryRecord firstOf(List<WeightEntryRecord> records) {
        return records.isEmpty() ? null : records.get(0);
    }

    /**
     * Reads every weight_entries row the query returns.
     */
    private static List<WeightEntryRecord> readAll(SQLiteConnection connection, String sql) {
        // The SQL comes only from callers in this class: getAll, getFirst and getLatest.
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Column indexes are looked up by name once before the loop, so SELECT * may return
            // the columns in any order.
            int idColumn = UtilsHelper.getColumnIndexOrThrow(statement, "id");
            int createdAtColumn = UtilsHelper.getColumnIndexOrThrow(statement, "created_at");
            int createdAtWithOffsetColumn = UtilsHelper.getColumnIndexOrThrow(statement, "created_at_with_offset");
            int createdAtOffsetColumn = UtilsHelper.getColumnIndexOrThrow(statement, "created_at_offset");
            int yearColumn = UtilsHelper.getColumnIndexOrThrow(statement, "year");
            int monthColumn = UtilsHelper.getColumnIndexOrThrow(statement, "month");
            int dayColumn = UtilsHelper.getColumnIndexOrThrow(statement, "day");
            int weightColumn = UtilsHelper.getColumnIndexOrThrow(statement, "weight");
            List<WeightEntryRecord> records = new ArrayList<>();
            while (statement.step()) {
                WeightEntryRecord record = new WeightEntryRecord();
                record.id = statement.getLong(idColumn);
                record.createdAt = statement.getLong(createdAtColumn);
                record.createdAtWithOffset = statement.getLong(createdAtWithOffsetColumn);
                record.createdAtOffset = statement.getLong(createdAtOffsetColumn);
                // Narrowing keeps only the low 32 bits of year, month and day, and weight loses
                // precision going from double to float.
                record.year = (int) statement.getLong(yearColumn);
                record.month = (int) statement.getLong(monthColumn);
                record.day = (int) statement.getLong(dayColumn);
                record.weight = (float) statement.getDouble(weightColumn);
                records.add(record);
            }
            return records;
        } finally {
            // finally closes the statement on every path, including when a column lookup or a step
            // throws.
            statement.close();
        }
    }
}
