/*
 * Wraps one of three database writes as a Function1 that is later called with an SQLiteConnection;
 * the constructor only stores the choice and its objects, and invoke performs the write on the
 * connection it receives.
 */
package workdb.dao;

import androidx.sqlite.SQLiteConnection;
import java.util.ArrayList;

import app.data.store.DatabaseDaoImpl;
import app.data.store.RecordDaoImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Variant 0 inserts a Preference and returns Unit.INSTANCE. Variant 1 deletes the listed records and
 * returns null. Any other variant writes the list through entryAdapter.v and returns its result.
 */
public final class CallableWrapper implements Function1 {
    public final int variant;
    public final Object argument;
    public final Object owner;

    public CallableWrapper(int variant, Object owner, Object argument) {
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object connection) {
        // The variant must match the types given as owner and argument; a mismatch shows up only
        // here, as a ClassCastException when invoked.
        switch (this.variant) {
            case 0:
                SQLiteConnection connection2 = (SQLiteConnection) connection;
                DateRangeUtils preferenceDaoImpl = (DateRangeUtils) this.owner;
                Preference entity = (Preference) this.argument;
                // Only this branch checks the connection for null before using it.
                Intrinsics.checkNotNullParameter(connection2, "_connection");
                preferenceDaoImpl.insertAdapter.insert(connection2, entity);
                return Unit.INSTANCE;

            case 1:
                RecordDaoImpl recordDao = (RecordDaoImpl) this.owner;
                ArrayList toDelete = (ArrayList) this.argument;
                SQLiteConnection connection3 = (SQLiteConnection) connection;
                recordDao.deleteAdapter.handleMultiple(connection3, toDelete);
                return null;

            // Every variant other than 0 and 1 leaves the switch and runs the list insert below.
            default:
                break;
        }
        DatabaseDaoImpl databaseDaoImpl = (DatabaseDaoImpl) this.owner;
        ArrayList cachedEntries = (ArrayList) this.argument;
        SQLiteConnection connection4 = (SQLiteConnection) connection;
        return databaseDaoImpl.entryAdapter.insertAndReturnIdsList(connection4, cachedEntries);
    }
}
