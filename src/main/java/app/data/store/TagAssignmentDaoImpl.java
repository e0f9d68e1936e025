package app.data.store;

import java.util.ArrayList;
import java.util.List;

import app.db.mapper.EntryTagCleanupMapper;
import net.dordaren.data.Database_Impl;
import storage.RoomUtils;

/**
 * Entry-to-tag DAO that keeps an EntryTagInsertAdapter in tagCache.
 */
public final class TagAssignmentDaoImpl implements ResettableDao {
    public final Database_Impl database;
    public final EntryTagInsertAdapter tagCache;

    public TagAssignmentDaoImpl(Database_Impl database_Impl) {
        this.database = database_Impl;
        this.tagCache = new EntryTagInsertAdapter();
        new EntryTagDeleteAdapter(8);
        new EntryTagUpdateAdapter(8);
    }

    @Override // app.data.store.ResettableDao
    public final List findByIds(ArrayList arrayList) {
        // DaoCallable2 with variant 0 runs the lookup for the given list through
        // RoomUtils.perform.
        DaoCallable2 daoCallable2 = new DaoCallable2(this, arrayList, 0);
        return (List) RoomUtils.perform(this.database, false, true, daoCallable2);
    }

    @Override // app.data.store.ResettableDao
    public final void reset() {
        // Runs EntryTagCleanupMapper variant 2 through RoomUtils.perform, with the same flags as
        // findByIds.
        RoomUtils.perform(this.database, false, true, new EntryTagCleanupMapper(2));
    }
}
