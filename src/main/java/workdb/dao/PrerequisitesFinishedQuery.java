/*
 * Tells whether a work spec has no prerequisite left outside state 2, by counting its dependency
 * rows whose prerequisite id belongs to a workspec row in any other state.
 */
package workdb.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PrerequisitesFinishedQuery implements Function1 {
    public final String workSpecId;

    public PrerequisitesFinishedQuery(String id) {
        this.workSpecId = id;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            SQLiteConnection _connection = (SQLiteConnection) connection;
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            // COUNT(*)=0 turns the count into 1 or 0: with prerequisites in states 2 and 0 the
            // count is 1, giving 0 and false; with no dependency rows the count is 0, giving true.
            SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
            try {
                String id = this.workSpecId;
                boolean _booleanValue;
                _stmt.bindText(1, id);
                // COUNT always returns one row, so the false branch is reached only if step yields
                // none.
                if (_stmt.step()) {
                    _booleanValue = (int) _stmt.getLong(0) != 0;
                } else {
                    _booleanValue = false;
                }
                return _booleanValue;
            } finally {
                _stmt.close();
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
