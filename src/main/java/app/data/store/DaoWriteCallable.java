/*
 * Runs one batch write on the given SQLiteConnection and returns null. Kind 0 inserts the list
 * through a DrinkDaoImpl's ingredientInsertAdapter; any other kind runs the list through an
 * EntryDaoImpl's deleter. The owner is cast by kind, so a kind that does not match the owner's
 * class throws ClassCastException.
 */
package app.data.store;

import androidx.sqlite.SQLiteConnection;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class DaoWriteCallable implements Function1 {
    public final ListDao dao;
    public final ArrayList list;
    // 0 works on drinks, anything else on entries
    public final int kind;

    public DaoWriteCallable(final ListDao owner, final ArrayList list, final int kind) {
        this.kind = kind;
        this.dao = owner;
        this.list = list;
    }

    @Override
    public Object invoke(final Object param) {
        final int _key = this.kind;
        switch(_key) {
            case 0:
                final SQLiteConnection _conn = (SQLiteConnection)param;
                final DrinkDaoImpl st = (DrinkDaoImpl)this.dao;
                st.ingredientInsertAdapter.handleMultiple(_conn, this.list);
                break;
            default:
                final SQLiteConnection _conn2 = (SQLiteConnection)param;
                final EntryDaoImpl st2 = (EntryDaoImpl)this.dao;
                st2.deleter.handleMultiple(_conn2, this.list);
                break;
        }
        return null;
    }
}
