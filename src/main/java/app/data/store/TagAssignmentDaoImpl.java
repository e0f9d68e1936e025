/*
 * Handles entries_to_tags rows through three Room adapters built once per instance. Each operation
 * is a single blocking call on the database with a writable connection inside a transaction, so a
 * batch either completes or rolls back as a whole.
 */
package app.data.store;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.db.mapper.EntryTagCleanupMapper;
import net.dordaren.data.Database_Impl;

public final class TagAssignmentDaoImpl implements ResettableDao {
    public final Database_Impl database;
    public final EntryTagInsertAdapter tagCache;
    public final EntryTagDeleteAdapter deleteAdapter;
    /**
     * Its statement updates a row matched by entry id and tag id.
     */
    public final EntryTagUpdateAdapter updateAdapter;

    public TagAssignmentDaoImpl(Database_Impl database_Impl) {
        this.database = database_Impl;
        this.tagCache = new EntryTagInsertAdapter();
        this.deleteAdapter = new EntryTagDeleteAdapter(8);
        this.updateAdapter = new EntryTagUpdateAdapter(8);
    }

    @Override
    public final void deleteByIds(ArrayList arrayList) {
        // Every row in the list goes through the delete adapter within one transaction.
        DBUtil.performBlocking(this.database, false, true, connection -> deleteAdapter.handleMultiple(connection, arrayList));
    }

    @Override
    public final void insertAll(ArrayList arrayList) {
        DBUtil.performBlocking(this.database, false, true, connection -> updateAdapter.handleMultiple(connection, arrayList));
    }

    @Override // app.data.store.ResettableDao
    public final List findByIds(ArrayList arrayList) {
        // DaoCallable2 with variant 0 inserts the given rows and returns their row ids.
        DaoCallable2 daoCallable2 = new DaoCallable2(this, arrayList, 0);
        // The inserted row ids come back as the blocking call's result.
        return (List) DBUtil.performBlocking(this.database, false, true, daoCallable2);
    }

    @Override // app.data.store.ResettableDao
    public final void reset() {
        // EntryTagCleanupMapper variant 2 deletes every row, with the same flags as findByIds.
        DBUtil.performBlocking(this.database, false, true, new EntryTagCleanupMapper(2));
    }
}
