package workdb.dao;

import java.util.ArrayList;

import app.data.store.DatabaseDaoImpl;
import app.data.store.RecordDaoImpl;

/**
 * Variant 0 inserts a Preference and returns rh.x_2.a. Variant 1 deletes the listed records and
 * returns null. Any other variant writes the list through entryAdapter.v and returns its result.
 */
public final class CallableWrapper implements fi.l_2 {
    public final int variant;
    public final Object argument;
    public final Object owner;

    public CallableWrapper(int variant, Object owner, Object argument) {
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object h(Object connection) {
        switch (this.variant) {
            case 0:
                p7.a_2 connection2 = (p7.a_2) connection;
                DateRangeUtils preferenceDaoImpl = (DateRangeUtils) this.owner;
                Preference entity = (Preference) this.argument;
                gi.l_2.e(connection2, "_connection");
                preferenceDaoImpl.insertAdapter.u(connection2, entity);
                return rh.x_2.a;

            case 1:
                RecordDaoImpl recordDao = (RecordDaoImpl) this.owner;
                ArrayList toDelete = (ArrayList) this.argument;
                p7.a_2 connection3 = (p7.a_2) connection;
                recordDao.deleteAdapter.x(connection3, toDelete);
                return null;

            // Other variants leave the switch and run the code below it.
            default:
                break;
        }
        DatabaseDaoImpl databaseDaoImpl = (DatabaseDaoImpl) this.owner;
        ArrayList cachedEntries = (ArrayList) this.argument;
        p7.a_2 connection4 = (p7.a_2) connection;
        return databaseDaoImpl.entryAdapter.v(connection4, cachedEntries);
    }
}
