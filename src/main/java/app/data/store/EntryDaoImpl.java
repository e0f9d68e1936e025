/*
 * Implements ScaleDao for the goal_success_weeks table by handing each operation to
 * DBUtil.performBlocking as a callback on a connection. The two queries pass (true, false), which
 * means read-only and no transaction. Every other method, findByIds included, passes (false,
 * true), which means read-write inside a transaction. The callbacks built with this instance can
 * reach the adapters created in the constructor.
 */
package app.data.store;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.Database_Impl;

/**
 * Stores goal success weeks. Every operation runs through DBUtil.performBlocking on the shared database.
 */
public final class EntryDaoImpl implements ScaleDao {
    public final Database_Impl database;
    public final GoalSuccessWeekInsertAdapter insertAdapter;
    public final GoalSuccessWeekDeleter deleter;
    public final GoalSuccessWeekUpdateAdapter updateAdapter;

    public EntryDaoImpl(Database_Impl database) {
        this.database = database;
        this.insertAdapter = new GoalSuccessWeekInsertAdapter();
        this.deleter = new GoalSuccessWeekDeleter(8);
        this.updateAdapter = new GoalSuccessWeekUpdateAdapter(8);
    }

    @Override
    public final List findByIds(ArrayList arrayList) {
        return (List) DBUtil.performBlocking(this.database, false, true, new DaoCallable(this, arrayList, 1));
    }

    @Override
    public final void deleteByIds(ArrayList arrayList) {
        DBUtil.performBlocking(this.database, false, true, new DaoWriteCallable(this, arrayList, 1));
    }

    @Override
    public final void deleteByName(String str) {
        // Deletes every week row whose goalId equals str. A null str binds NULL, and goalId = NULL
        // never matches in SQL, so in that case nothing is deleted.
        DBUtil.performBlocking(this.database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM goal_success_weeks WHERE goalId = ?");
            try {
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, str);
                }
                // The step result only satisfies the callback's return type; deleteByName discards
                // it.
                return statement.step();
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public final void deleteAll() {
        DBUtil.performBlocking(this.database, false, true, new app.db.mapper.ClearTablesMapper(2));
    }

    @Override
    public final List<DatedRecord> getAll() {
        // This runs as a plain read with no transaction, unlike the write operations.
        return (List) DBUtil.performBlocking(this.database, true, false, new GoalSuccessWeekQuery());
    }

    @Override
    public final void insertAll(ArrayList arrayList) {
        DBUtil.performBlocking(this.database, false, true, new EntryReplaceWorkB(this, arrayList));
    }

    @Override
    public final List<DatedRecord> findByName(String str) {
        return (List) DBUtil.performBlocking(this.database, true, false, new camera.internal.GoalSuccessWeeksQuery(1, str));
    }
}
