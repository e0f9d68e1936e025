package app.data.store;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.core.AllGoalsCallable;
import app.core.ClearCallable;
import lookup.FindByIdsCallable;
import net.dordaren.data.Database;
import removal.DeleteByIdsCallable;
import androidx.room.RoomDatabase;

/**
 * Each method wraps one task in DbExecutor.execute. The getters pass true, false and the other
 * methods pass false, true.
 */
public final class TagGroupDaoImpl
implements GoalDao2 {
    public final RoomDatabase database;
    public final EntryAssetInserter insertAdapter;
    public final EntryAssetDeleter updateAdapter;
    public final UpdateAdapter deleteAdapter;

    public TagGroupDaoImpl(Database database) {
        this.database = database;
        this.insertAdapter = new EntryAssetInserter(1);
        this.updateAdapter = new EntryAssetDeleter(1);
        // Each adapter is built with 1. Tasks receiving this DAO, such as GroupInsertAction, reach
        // them through these fields.
        this.deleteAdapter = new UpdateAdapter(1);
    }

    @Override
    public final List findByIds(ArrayList params) {
        return (List)DBUtil.performBlocking(this.database, false, true, new FindByIdsCallable(2, this, params));
    }

    @Override
    public final List<NumberScaleRow> getAllGoals() {
        return (List)DBUtil.performBlocking(this.database, true, false, new AllGoalsCallable(2));
    }

    @Override
    public final void deleteByIds(ArrayList params) {
        DBUtil.performBlocking(this.database, false, true, new DeleteByIdsCallable(1, this, params));
    }

    @Override
    public final void clear() {
        DBUtil.performBlocking(this.database, false, true, new ClearCallable(2));
    }

    @Override
    public final NumberScaleRow getGoalById(long id) {
        // getGoalById and getGoalByIdOrNull run different queries. Both results are cast to
        // NumberScaleRow unchecked, so null passes through.
        return (NumberScaleRow)DBUtil.performBlocking(this.database, true, false, new NumberScaleByPredefinedIdQuery(id));
    }

    @Override
    public final NumberScaleRow getGoalByIdOrNull(long id) {
        return (NumberScaleRow)DBUtil.performBlocking(this.database, true, false, new NumberScaleByIdQuery(id));
    }

    @Override
    public final void insertAll(ArrayList entities) {
        DBUtil.performBlocking(this.database, false, true, new GroupInsertAction(this, entities));
    }

}
