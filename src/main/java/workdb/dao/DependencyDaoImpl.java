/*
 * Answers dependency queries for work specs by building a Function1 block per call and handing it
 * with the database to DBUtil.performBlocking, which runs it synchronously on a connection and
 * returns the block's result for casting here.
 */
package workdb.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import java.util.List;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.DependencyDao;

import kotlin.jvm.internal.Intrinsics;
import lambdas.IdQueryLambda;

/**
 * Each query runs through DBUtil.performBlocking on this database. Reads pass true,false and the insert passes
 * false,true.
 */
public final class DependencyDaoImpl implements DependencyDao {
    public final RoomDatabase database;
    /**
     * Created once per DAO and reached by the insert block through the DAO reference passed to it.
     */
    public final DependencyInsertionAdapter insertionAdapter;

    public DependencyDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new DependencyInsertionAdapter();
    }

    @Override
    public final List<String> getPrerequisites(String id) {
        // A null id fails here, before any block is built or any database work starts.
        Intrinsics.checkNotNullParameter(id, "id");
        PrerequisitesCallable block = new PrerequisitesCallable(id);
        return (List) DBUtil.performBlocking(this.database, true, false, block);
    }

    @Override
    public final void insertDependency(Dependency dependency) {
        InsertDependencyCallable block = new InsertDependencyCallable(this, dependency);
        DBUtil.performBlocking(this.database, false, true, block);
    }

    @Override
    public final boolean hasCompletedAllPrerequisites(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        PrerequisitesFinishedQuery block = new PrerequisitesFinishedQuery(id);
        // The block's result arrives as Object and is unboxed, so the block must yield a Boolean.
        return ((Boolean) DBUtil.performBlocking(this.database, true, false, block)).booleanValue();
    }

    @Override
    public final boolean hasDependents(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        IdQueryLambda block = new IdQueryLambda(1, id);
        return ((Boolean) DBUtil.performBlocking(this.database, true, false, block)).booleanValue();
    }
}
