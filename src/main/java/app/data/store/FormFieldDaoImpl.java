package app.data.store;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.cleanup.ClearTask;
import app.db.mapper.TagMapper;
import app.tasks.DeleteByIdsTask;
import net.dordaren.data.Database_Impl;

/**
 * Each operation wraps its work in a task object and runs it through RoomRunner against the shared
 * database.
 */
public final class FormFieldDaoImpl implements GoalDao {
    public final Database_Impl __db;
    public final TagInserter __converter = new TagInserter(1);
    public final TextScaleLinkUpdater __mapper = new TextScaleLinkUpdater();
    public final TagUpdater __adapter = new TagUpdater(8);

    public FormFieldDaoImpl(final Database_Impl __db) {
        this.__db = __db;
    }

    @Override
    public void insertAll(final ArrayList rows) {
        TransactionCallable addRow = new TransactionCallable(this, rows, 1);
        // Writes pass false, true to RoomRunner; the reads below pass true, false.
        DBUtil.performBlocking(__db, false, true, addRow);
    }

    @Override
    public void deleteByIds(final ArrayList ids) {
        DeleteByIdsTask removeRows = new DeleteByIdsTask(1, this, ids);
        DBUtil.performBlocking(__db, false, true, removeRows);
    }

    @Override
    public void clear() {
        ClearTask eraseAll = new ClearTask(1);
        DBUtil.performBlocking(__db, false, true, eraseAll);
    }

    @Override
    public List<TagRecord> getAll() {
        TagMapper fetchAll = new TagMapper(1);
        return (List) DBUtil.performBlocking(__db, true, false, fetchAll);
    }

    @Override
    public TagRecord getById(final long tagId) {
        TagByIdQuery fetchActiveById = new TagByIdQuery(tagId);
        return (TagRecord) DBUtil.performBlocking(__db, true, false, fetchActiveById);
    }

    @Override
    public List findByIds(final ArrayList tagIds) {
        CallableWrapper fetchInactiveByIds = new CallableWrapper(this, tagIds);
        // Although it only fetches, this call passes the same flags as the writes.
        return (List) DBUtil.performBlocking(__db, false, true, fetchInactiveByIds);
    }
}
