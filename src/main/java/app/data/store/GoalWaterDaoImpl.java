/*
 * A goal DAO that runs each call as a block through Room's DBUtil.performBlocking. Writes run on a
 * writable connection inside a transaction; reads run on a read-only connection without a
 * transaction. The IN-list queries build their SQL with one placeholder per name, then pass that
 * SQL and the names to the block that binds and runs it.
 */
package app.data.store;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.Database;

import app.data.query.SqlQueryFunction;
import app.core.MultiTaskFunction;
import app.db.mapper.GoalMapper;
import app.db.mapper.GoalMapper2;
import app.store.EatingPaceItem;
import workdb.dao.QueryCallable;

public final class GoalWaterDaoImpl implements RecordDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter goalInsertionAdapter;
    public final GoalWaterDeleter goalDeletionAdapter;
    public final GoalWaterUpdater goalUpdateAdapter;

    public GoalWaterDaoImpl(final Database __db) {
        this.database = __db;
        // Kind 0 makes GoalWaterDeleter and GoalWaterUpdater work on the goals table instead of
        // water_entries.
        this.goalInsertionAdapter = new EntityInsertAdapter(0);
        this.goalDeletionAdapter = new GoalWaterDeleter(0);
        this.goalUpdateAdapter = new GoalWaterUpdater(0);
    }

    @Override
    public void insertAll(final ArrayList list) {
        final IdListWriter _function = new IdListWriter(this, list, 1);
        DBUtil.performBlocking(this.database, false, true, _function);
    }

    @Override
    public List findByIds(final ArrayList list) {
        // Passes the list to goalInsertionAdapter's insertAndReturnIdsList, so the result is the
        // ids of the rows it inserted.
        return DBUtil.performBlocking(this.database, false, true, connection -> goalInsertionAdapter.insertAndReturnIdsList(connection, list));
    }

    @Override
    public void deleteByIds(final ArrayList list) {
        // The deleter matches each GoalRecord by its goalId alone.
        DBUtil.performBlocking(this.database, false, true, connection -> goalDeletionAdapter.handleMultiple(connection, list));
    }

    @Override
    public void deleteAll() {
        final GoalMapper2 _function = new GoalMapper2(2);
        DBUtil.performBlocking(this.database, false, true, _function);
    }

    @Override
    public GoalRecord findByName(final String name) {
        final QueryCallable _callable = new QueryCallable(1, name);
        // Read-only and outside a transaction, because the block only selects.
        return (GoalRecord)DBUtil.performBlocking(this.database, true, false, _callable);
    }

    @Override
    public GoalRecord findById(final long id) {
        final GoalByIdQuery _callable = new GoalByIdQuery(id);
        return (GoalRecord)DBUtil.performBlocking(this.database, true, false, _callable);
    }

    @Override
    public List<GoalRecord> findAll() {
        final GoalMapper _function = new GoalMapper(1);
        return (List)DBUtil.performBlocking(this.database, true, false, _function);
    }

    @Override
    public List selectByNames(final String... names) {
        // For two names the SQL becomes SELECT * FROM goals WHERE state = ? AND objective IN
        // (?,?). The state placeholder comes first, and binding is left to MultiTaskFunction.
        final StringBuilder _stringBuilder = EatingPaceItem.builderOf("SELECT * FROM goals WHERE state = ? AND objective IN (");
        final int _inputSize = names.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final MultiTaskFunction _function = new MultiTaskFunction(3, _sql, names);
        return (List)DBUtil.performBlocking(this.database, true, false, _function);
    }

    @Override
    public List<GoalRecord> findByNames(final String... names) {
        final StringBuilder _stringBuilder = EatingPaceItem.builderOf("SELECT * FROM goals WHERE objective IN (");
        // A null array still gets one placeholder, giving IN (?) rather than IN ().
        final int _inputSize = names == null ? 1 : names.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SqlQueryFunction _function = new SqlQueryFunction(2, _sql, names);
        return (List)DBUtil.performBlocking(this.database, true, false, _function);
    }

    @Override
    public List findAllUnsorted() {
        final ActiveGoalsQuery _callable = new ActiveGoalsQuery();
        return (List)(DBUtil.performBlocking(this.database, true, false, _callable));
    }
}
