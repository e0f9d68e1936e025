package app.data.store;

import functions.Transform;

import java.util.ArrayList;

public final class EntryListQuery implements Transform {
    public final RecordDaoImpl mRecordDao;
    public final ArrayList mEntriesList;

    public EntryListQuery(RecordDaoImpl dao, ArrayList entry) {
        mRecordDao = dao;
        mEntriesList = entry;
    }

    /**
     * Inserts every element of the list through the DAO's insert adapter and returns insertAll's
     * result unchanged.
     */
    @Override
    public final Object apply(Object db) {
        androidx.sqlite.SQLiteConnection mdbResource = (androidx.sqlite.SQLiteConnection) db;
        return mRecordDao.insertAdapter.insertAndReturnIdsList(mdbResource, mEntriesList);
    }
}
