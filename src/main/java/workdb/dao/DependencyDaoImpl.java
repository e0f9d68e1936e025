package workdb.dao;

import java.util.List;

import lambdas.IdQueryLambda;

/**
 * Each query runs through l7.a_2.h on this database. Reads pass true,false and the insert passes
 * false,true.
 */
public final class DependencyDaoImpl implements DependencyDao {
    public final g7.u_2 database;
    public final DependencyInsertionAdapter insertionAdapter;

    public DependencyDaoImpl(g7.u_2 database) {
        this.database = database;
        this.insertionAdapter = new DependencyInsertionAdapter();
    }

    @Override
    public final List<String> getPrerequisites(String id) {
        // id is checked for null before the query is built.
        gi.l_2.e(id, "id");
        PrerequisitesCallable block = new PrerequisitesCallable(id);
        return (List) l7.a_2.h(this.database, true, false, block);
    }

    @Override
    public final void insertDependency(Dependency dependency) {
        InsertDependencyCallable block = new InsertDependencyCallable(this, dependency);
        l7.a_2.h(this.database, false, true, block);
    }

    @Override
    public final boolean hasCompletedPrerequisites(String id) {
        gi.l_2.e(id, "id");
        PrerequisitesFinishedQuery block = new PrerequisitesFinishedQuery(id);
        // The result is unboxed, so a null result would throw NullPointerException.
        return ((Boolean) l7.a_2.h(this.database, true, false, block)).booleanValue();
    }

    @Override
    public final boolean hasDependents(String id) {
        gi.l_2.e(id, "id");
        IdQueryLambda block = new IdQueryLambda(1, id);
        return ((Boolean) l7.a_2.h(this.database, true, false, block)).booleanValue();
    }
}
