/*
 * Writes and the batch id lookup run inside a transaction, while plain reads run read-only without
 * one. The helper fields are built once with the DAO. TransactionCallable and CallableWrapper
 * receive this, so they can reach those fields.
 */
package app.data.store;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.db.mapper.TagMapper;
import androidx.sqlite.SQLiteStatement;
import net.dordaren.data.Database_Impl;

/**
 * Tag DAO. Each operation wraps its work in a task object and runs it through
 * DBUtil.performBlocking against the shared database.
 */
public final class FormFieldDaoImpl implements GoalDao {
    public final Database_Impl __db;
    public final TagInserter __converter = new TagInserter();
    public final TextScaleLinkUpdater __mapper = new TextScaleLinkUpdater(1);
    public final TagUpdater __adapter = new TagUpdater(8);

    public FormFieldDaoImpl(final Database_Impl __db) {
        this.__db = __db;
    }

    @Override
    public void insertAll(final ArrayList rows) {
        TransactionCallable addRow = new TransactionCallable(this, rows, 1);
        // Writes pass false, true; the reads below pass true, false.
        DBUtil.performBlocking(__db, false, true, addRow);
    }

    @Override
    public void deleteByIds(final ArrayList ids) {
        // ids is passed whole to __mapper's handleMultiple on the connection Room supplies.
        DBUtil.performBlocking(__db, false, true, connection -> __mapper.handleMultiple(connection, ids));
    }

    @Override
    public void deleteAll() {
        DBUtil.performBlocking(__db, false, true, connection -> {
            // The statement is closed in finally even if step throws. The Boolean that step
            // returns is discarded by deleteAll.
            SQLiteStatement statement = connection.prepare("DELETE FROM tags");
            try {
                return statement.step();
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public List<TagRecord> getAll() {
        TagMapper fetchAll = new TagMapper(1);
        // The task returns a raw Object, so the cast to a raw List is unchecked.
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
        // Although it only looks rows up, this runs with the write flags, inside a transaction.
        return (List) DBUtil.performBlocking(__db, false, true, fetchInactiveByIds);
    }
}
