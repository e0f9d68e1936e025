/*
 * Performs one of two writes chosen by variant: 0 sets a workspec's state and returns the
 * changed-row count, and any other value hands a list to the text scale dao's scaleCache and
 * returns null. The meaning of owner and argument depends on the variant, and failures are
 * rethrown unchanged.
 */
package workdb.dao;

import androidx.work.impl.model.WorkTypeConverters;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.WorkInfo;
import java.io.Serializable;
import java.util.ArrayList;

import app.data.store.TextScaleValueDao;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateUpdateCallable implements Function1 {
    public final int variant;
    public final Serializable argument;
    /**
     * Holds a WorkInfo.State in variant 0 and a TextScaleValueDao otherwise.
     */
    public final Object owner;

    /**
     * Parameter order is owner, argument, then variant, unlike CallableWrapper, which takes
     * variant first.
     */
    public StateUpdateCallable(Object owner, Serializable argument, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            switch (this.variant) {
                case 0:
                    SQLiteConnection _connection = (SQLiteConnection) connection;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    SQLiteStatement _stmt = _connection.prepare("UPDATE workspec SET state=? WHERE id=?");
                    try {
                        // The state is stored as its integer code from WorkTypeConverters and
                        // bound to the first placeholder, the id to the second.
                        int _tmp = WorkTypeConverters.stateToInt((WorkInfo.State) this.owner);
                        _stmt.bindLong(1, _tmp);
                        String id = (String) this.argument;
                        _stmt.bindText(2, id);
                        _stmt.step();
                        // The count is read after the update, for example 0 when no workspec has
                        // the id.
                        int _changedRows = androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(_connection);
                        return _changedRows;
                    } finally {
                        _stmt.close();
                    }
                default:
                    SQLiteConnection _connection2 = (SQLiteConnection) connection;
                    TextScaleValueDao textScaleValueDao = (TextScaleValueDao) this.owner;
                    textScaleValueDao.scaleCache.handleMultiple(_connection2, (ArrayList) this.argument);
                    return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
