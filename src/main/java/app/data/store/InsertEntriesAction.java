package app.data.store;

import java.util.ArrayList;

public final class InsertEntriesAction implements functions.DbFunction {
    public final RecordDaoImpl dao;
    public final ArrayList entries;

    public InsertEntriesAction(RecordDaoImpl dao, ArrayList arrayList) {
        this.dao = dao;
        this.entries = arrayList;
    }

    @Override // functions.DbFunction
    public final Object apply(Object obj) {
        connection.DbSession conn = (connection.DbSession) obj;
        // Inserts the whole list through the DAO's updateAdapter in one call. Returns null because
        // there is no result.
        this.dao.updateAdapter.insertAll(conn, this.entries);
        return null;
    }
}
