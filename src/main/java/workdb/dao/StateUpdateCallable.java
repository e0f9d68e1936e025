package workdb.dao;

import java.io.Serializable;
import java.util.ArrayList;

import app.data.store.TextScaleValueDao;

/**
 * Variant 0 sets the state of one work spec and returns the changed-row count. Any other variant
 * hands the ArrayList argument to scaleCache.x and returns null.
 */
public final class StateUpdateCallable implements fi.l_2 {
    public final int variant;
    public final Serializable argument;
    /**
     * Holds a state value in variant 0 and a TextScaleValueDao otherwise.
     */
    public final Object owner;

    public StateUpdateCallable(Object owner, Serializable argument, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object h(Object connection) {
        try {
            switch (this.variant) {
                case 0:
                    p7.a_2 _connection = (p7.a_2) connection;
                    gi.l_2.e(_connection, "_connection");
                    p7.c_2 _stmt = _connection.J0("UPDATE workspec SET state=? WHERE id=?");
                    try {
                        // The state is converted to its stored integer before binding as parameter
                        // 1. id is parameter 2.
                        int _tmp = WorkTypeConverters.stateToInt((n8.b0_2.b_2) this.owner);
                        _stmt.g(_tmp, 1);
                        String id = (String) this.argument;
                        _stmt.L(2, id);
                        _stmt.B0();
                        int _changedRows = eb.k0_2.c(_connection);
                        return _changedRows;
                    } finally {
                        _stmt.close();
                    }
                // Every variant other than 0 takes this path.
                default:
                    p7.a_2 _connection2 = (p7.a_2) connection;
                    TextScaleValueDao textScaleValueDao = (TextScaleValueDao) this.owner;
                    textScaleValueDao.scaleCache.x(_connection2, (ArrayList) this.argument);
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
