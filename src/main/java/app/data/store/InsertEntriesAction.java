/*
 * Runs the dao's updateAdapter.handleMultiple over the stored entries on the SQLiteConnection it
 * is applied to, then returns null.
 */
package app.data.store;

import functions.Transform;

import java.util.ArrayList;

public final class InsertEntriesAction implements Transform {
    public final RecordDaoImpl dao;
    public final ArrayList entries;

    public InsertEntriesAction(RecordDaoImpl dao, ArrayList arrayList) {
        this.dao = dao;
        this.entries = arrayList;
    }

    @Override // Transform
    public final Object apply(Object obj) {
        androidx.sqlite.SQLiteConnection conn = (androidx.sqlite.SQLiteConnection) obj;
        // A failure from handleMultiple is not caught here.
        this.dao.updateAdapter.handleMultiple(conn, this.entries);
        return null;
    }
}
