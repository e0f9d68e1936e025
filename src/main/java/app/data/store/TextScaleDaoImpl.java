/*
 * DAO over text scale rows for a Database_Impl. Each method wraps one adapter call or action and
 * passes it to DBUtil.performBlocking. The three adapters are created once in the constructor and
 * held in final fields, so every call reuses the same adapter instances.
 */
package app.data.store;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.db.mapper.RoomStatementAction;
import net.dordaren.data.Database_Impl;

/**
 * DAO for text scale values. Every method blocks the calling thread until its database work completes,
 * and all of them, findByIds included, run with the flags false, true.
 */
public final class TextScaleDaoImpl implements ClearableDao {
    /**
     * Passed to every performBlocking call as the database the work runs against.
     */
    public final Database_Impl database;
    public final TextScaleInsertAdapter insertAdapter;
    public final TextScaleDeleteAdapter2 deleteAdapter;
    public final TextScaleValueUpdateAdapter updateAdapter;

    public TextScaleDaoImpl(Database_Impl database) {
        this.database = database;
        this.insertAdapter = new TextScaleInsertAdapter();
        this.deleteAdapter = new TextScaleDeleteAdapter2(8);
        this.updateAdapter = new TextScaleValueUpdateAdapter(8);
    }

    @Override
    public final void insertAll(ArrayList arrayList) {
        DBUtil.performBlocking(this.database, false, true, connection -> updateAdapter.handleMultiple(connection, arrayList));
    }

    @Override
    public final void clear() {
        final RoomStatementAction deleteAction = new RoomStatementAction(3);
        DBUtil.performBlocking(this.database, false, true, deleteAction);
    }

    @Override
    public final void deleteByIds(ArrayList arrayList) {
        // Each list element goes to the shared delete adapter inside one transaction. If one
        // delete throws, performBlocking rolls back the earlier ones.
        DBUtil.performBlocking(this.database, false, true, connection -> deleteAdapter.handleMultiple(connection, arrayList));
    }

    @Override
    public final List findByIds(ArrayList arrayList) {
        return DBUtil.performBlocking(database, false, true, connection -> insertAdapter.insertAndReturnIdsList(connection, arrayList));
    }
}
