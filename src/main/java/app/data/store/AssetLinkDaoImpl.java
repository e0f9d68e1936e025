/*
 * Runs batch writes on links between entries and text scale values, using Room's
 * DBUtil.performBlocking on a writable connection inside a transaction. Deletes go through
 * TextScaleLinkDeleter, which matches a row on both the entry id and the text scale value id.
 * findByIds hands its work to TransactionCallable, and deleteAll hands its work to LongPairMapper.
 */
package app.data.store;

import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.Database_Impl;

import app.db.mapper.LongPairMapper;

public final class AssetLinkDaoImpl implements MetricDao {
    public final Database_Impl database;
    public final EntryTextScaleInsertAdapter insertionAdapter;
    public final TextScaleLinkDeleter deleteAdapter;
    public final TextScaleLinkUpdater updateAdapter;

    public AssetLinkDaoImpl(final Database_Impl __db) {
        this.database = __db;
        this.insertionAdapter = new EntryTextScaleInsertAdapter();
        // TextScaleLinkDeleter's constructor ignores the 8, so this adapter always builds the same
        // two-column DELETE.
        this.deleteAdapter = new TextScaleLinkDeleter(8);
        // Kind 0 selects the UPDATE on entries_to_text_scale_values; any other kind would make
        // this adapter delete tags instead.
        this.updateAdapter = new TextScaleLinkUpdater(0);
    }

    @Override
    public void deleteByIds(final ArrayList list) {
        DBUtil.performBlocking(this.database, false, true, connection -> deleteAdapter.handleMultiple(connection, list));
    }

    @Override
    public void insertAll(final ArrayList list) {
        DBUtil.performBlocking(this.database, false, true, connection -> updateAdapter.handleMultiple(connection, list));
    }

    @Override
    public List findByIds(final ArrayList list) {
        final TransactionCallable _callable = new TransactionCallable(this, list, 0);
        return (List)(DBUtil.performBlocking(this.database, false, true, _callable));
    }

    @Override
    public void deleteAll() {
        final LongPairMapper _function = new LongPairMapper(1);
        DBUtil.performBlocking(this.database, false, true, _function);
    }
}
