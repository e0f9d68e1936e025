/*
 * Runs one batch write for the DAO that built it, on the SQLiteConnection passed to invoke. The
 * owner is cast according to kind, so the caller must pair kind 0 with a DrinkDaoImpl and any
 * other kind with an EntryDaoImpl. A mismatched pair throws ClassCastException.
 */
package app.data.store;

import androidx.sqlite.SQLiteConnection;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class DaoCallable implements Function1 {
    public final ListDao dao;
    public final ArrayList list;
    // 0 updates drinks, anything else inserts entries and returns the result
    public final int kind;

    public DaoCallable(final ListDao owner, final ArrayList nodes, final int kind) {
        this.kind = kind;
        this.dao = owner;
        this.list = nodes;
    }

    @Override
    public Object invoke(final Object param) {
        final int _key = this.kind;
        Object _switchResult = null;
        switch(_key) {
            case 0:
                final SQLiteConnection _conn = (SQLiteConnection)param;
                final DrinkDaoImpl st = (DrinkDaoImpl)this.dao;
                st.drinkUpdateAdapter.handleMultiple(_conn, this.list);
                _switchResult = null;
                break;
            default:
                final SQLiteConnection _conn2 = (SQLiteConnection)param;
                final EntryDaoImpl st2 = (EntryDaoImpl)this.dao;
                // insertAndReturnIdsList gives the ids of the inserted rows as a list, and that
                // list becomes the block's result.
                _switchResult = st2.insertAdapter.insertAndReturnIdsList(_conn2, this.list);
                break;
        }
        return _switchResult;
    }
}
