/*
 * DAO for FastEntity rows that hands each read or write to DBUtil.performBlocking, which blocks
 * the calling thread until the work finishes. Most reads pass true, false, meaning read-only with
 * no transaction. Writes pass false, true, meaning writable inside a transaction. The work itself
 * lives in Function1 objects built on each call, plus three adapters that are created once in the
 * constructor.
 */
package app.data.store;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.db.mapper.FastListMapper;
import app.db.mapper.FastMapper;
import app.db.mapper.FastMapper2;
import app.db.mapper.WorkSpecIdMapper;
import net.dordaren.data.Database;
import androidx.room.RoomDatabase;

public final class RecordDaoImpl implements FastDao {
    /**
     * Typed as RoomDatabase so it can be passed straight to DBUtil.performBlocking.
     */
    public final RoomDatabase database;
    public final FastInsertAdapter insertAdapter;
    public final FastDeleteAdapter deleteAdapter;
    public final FastUpdateAdapter updateAdapter;

    public RecordDaoImpl(Database database) {
        this.database = database;
        this.insertAdapter = new FastInsertAdapter();
        this.deleteAdapter = new FastDeleteAdapter(8);
        this.updateAdapter = new FastUpdateAdapter(8);
    }

    @Override
    public final void insertAll(ArrayList fastEntities) {
        // The DAO itself is passed to the action, which gives it access to this instance's fields.
        DBUtil.performBlocking(this.database, false, true, new InsertEntriesAction(this, fastEntities));
    }

    @Override
    public final FastEntity getLast() {
        // The block's result is cast to FastEntity, so a null result is returned as null.
        return (FastEntity) DBUtil.performBlocking(this.database, true, false, new WorkSpecIdMapper(2));
    }

    @Override
    public final List<FastEntity> getAllOrdered() {
        return (List) DBUtil.performBlocking(this.database, true, false, new FastMapper(1));
    }

    @Override
    public final List<FastEntity> getAll() {
        return (List) DBUtil.performBlocking(this.database, true, false, new FastListMapper(1));
    }

    @Override
    public final FastEntity getFirst() {
        return (FastEntity) DBUtil.performBlocking(this.database, true, false, new LatestUnfinishedFastQuery());
    }

    @Override
    public final FastEntity getById(long id) {
        return (FastEntity) DBUtil.performBlocking(this.database, true, false, new FastByIdQuery(id));
    }

    @Override
    public final void deleteAll() {
        DBUtil.performBlocking(this.database, false, true, new DeleteAllFastsQuery());
    }

    @Override
    public final void deleteByIds(ArrayList arrayList) {
        // Each element goes through the shared delete adapter within one transaction. If the
        // adapter throws partway, performBlocking rolls back the deletes already made.
        DBUtil.performBlocking(this.database, false, true, connection -> deleteAdapter.handleMultiple(connection, arrayList));
    }

    @Override
    public final List findByIds(ArrayList arrayList) {
        return (List) DBUtil.performBlocking(this.database, false, true, new EntryListQuery(this, arrayList));
    }

    @Override
    public final List<FastEntity> getFromDate(int year, int month, int day) {
        // The date parts are handed unchanged to the query object, and the rows that match are
        // decided there.
        return (List) DBUtil.performBlocking(this.database, true, false, new FastsInRangeQuery(year, month, day));
    }

    @Override
    public final List<FastEntity> getUntilDate(int year, int month, int day) {
        // As with getFromDate, the year, month and day go unchanged to the query object.
        return (List) DBUtil.performBlocking(this.database, true, false, new UnfinishedFastsQuery(year, month, day));
    }

    @Override
    public final FastEntity getLatest() {
        return (FastEntity) DBUtil.performBlocking(this.database, true, false, new FastMapper2(1));
    }
}
